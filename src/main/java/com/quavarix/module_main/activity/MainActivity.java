/*
 * Tab switching runs through showTab. On first selection it adds a tab's fragment with its route
 * path as the tag; afterwards it shows that fragment and hides the others, all in one transaction.
 * The chat service comes from ARouter; it is set up and connected in onCreate and disconnected in
 * onDestroy. The unread badge gets its first count from the service and later counts through
 * EventBus. A back press asks MainRepository for retention data, then either finishes or shows a
 * dialog whose exit listener finishes.
 */
package com.quavarix.module_main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.badge.BadgeDrawable;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;
import com.quavarix.module_main.databinding.MainActivityMainBinding;
import com.quavarix.module_main.dialog.ExitRetentionDialogFragment;
import com.quavarix.module_main.dialog.RegisterGuideDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.auth.UnreadCountEvent;
import app.browser.UserManager;
import app.core.common.callback.Callback;
import app.response.BasicResponse;
import app.response.chat.ChatMessage;
import main.AppResources;
import main.repository.MainRepository;
import retrofit2.Response;

/**
 * The main screen: four tabs (home, show, messages, me), each a routed fragment that is created on
 * its first visit and then hidden and shown. While it lives, the chat service is connected; a
 * notification's message (the chat service's extra) opens that chat. The messages tab shows the
 * unread count. Back offers a chat with someone waiting before leaving; a new registration gets the
 * register guide.
 */
@Route(path = "/main/activity")
public class MainActivity extends AppCompatActivity {
    /**
     * Route paths of the tab fragments in menu order. The index from indexOf picks the path, and
     * the path also serves as the fragment's tag.
     */
    private static final String[] TABS = {"/home/fragment", "/show/fragment", "/chat/list/fragment", "/user/mine/fragment"};

    public MainActivityMainBinding binding;
    public ChatService chatService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Returning true lets the bottom navigation mark the tapped item as selected.
        binding.navigation.setOnItemSelectedListener(item -> {
            showTab(indexOf(item));
            return true;
        });
        // This shows the initially selected tab. If the id finds no item, findItem gives null and
        // indexOf falls back to the first tab.
        showTab(indexOf(binding.navigation.getMenu().findItem(binding.navigation.getSelectedItemId())));
        // This pairs with the unregister in onDestroy; without it onUnreadCount would never be
        // called.
        EventBus.getDefault().register(this);
        // navigation may return null when nothing is routed at this path, so every use of
        // chatService here, in onNewIntent and in onDestroy checks it first.
        chatService = (ChatService) ARouter.getInstance().build("/chat/service").navigation(this);
        if (chatService != null) {
            chatService.initChat(getApplicationContext());
            chatService.connect();
            // Seeds the badge with the current count before any event arrives.
            showUnread(chatService.getUnreadCount());
            openNotifiedChat(getIntent());
        }
        // A null savedInstanceState means a fresh start, so the guide is not shown again when the
        // activity is recreated.
        if (savedInstanceState == null && UserManager.getInstance().isRegistration()) {
            RegisterGuideDialogFragment.showGuide(this, getSupportFragmentManager());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the
        // launching one.
        setIntent(intent);
        if (chatService != null) {
            openNotifiedChat(intent);
        }
    }

    private void openNotifiedChat(Intent intent) {
        // The extra's key is the service's current chat id. Only an intent carrying that key hands
        // its extras to restoreState along with this activity.
        if (intent.hasExtra(chatService.getCurrentChatId())) {
            chatService.restoreState(intent.getExtras(), this);
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the badge can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCount(UnreadCountEvent event) {
        showUnread(event.count);
    }

    private void showUnread(int count) {
        // A count of zero or less removes the badge instead of showing a number.
        if (count > 0) {
            BadgeDrawable badge = binding.navigation.getOrCreateBadge(AppResources.Id.main_tab_message);
            badge.setNumber(count);
        } else {
            binding.navigation.removeBadge(AppResources.Id.main_tab_message);
        }
    }

    /** Someone waiting to chat is offered before the app is left; with nobody, it is left at once. */
    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity ends only through finish in one of the
        // branches below.
        MainRepository.fetchMainConfig(this, new Callback<BasicResponse<ChatMessage>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<ChatMessage>> response) {
                super.onSuccess(response);
                // A missing body or missing data counts as nobody waiting.
                ChatMessage data = response.body() == null ? null : response.body().getData();
                if (data == null) {
                    finish();
                    return;
                }
                ExitRetentionDialogFragment dialog = new ExitRetentionDialogFragment();
                dialog.setRetentionData(data);
                // Once the dialog is shown, the activity finishes only when the dialog's exit
                // listener fires.
                dialog.setExitListener(MainActivity.this::finish);
                dialog.show(getSupportFragmentManager(), "exitRetention");
            }

            @Override
            public void onError(int status, String message) {
                // Any failed request leaves the app at once rather than leaving back without
                // effect.
                super.onError(status, message);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        if (chatService != null) {
            chatService.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Items are matched by identity. An item not in the menu, or null, gives 0, which is the home
     * tab.
     */
    private int indexOf(MenuItem item) {
        Menu menu = binding.navigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                return i;
            }
        }
        return 0;
    }

    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TABS[i]);
            // On the first visit, the fragment comes from ARouter at the tab's path and is added
            // with that path as its tag, so findFragmentByTag finds it the next time.
            if (i == index && fragment == null) {
                transaction.add(binding.fragmentContainer.getId(), (Fragment) ARouter.getInstance().build(TABS[i]).navigation(this), TABS[i]);
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                // Existing fragments of the other tabs are hidden rather than removed, which keeps
                // their state; tabs never visited are skipped.
                transaction.hide(fragment);
            }
        }
        // commit schedules the transaction on the main thread rather than running it immediately.
        transaction.commit();
    }
}
