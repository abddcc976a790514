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
import com.quavarix.module_main.R;
import com.quavarix.module_main.databinding.MainActivityMainBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.auth.StatusRequest;

/**
 * The main screen: four tabs (home, show, messages, me), each a routed fragment that is created on
 * its first visit and then hidden and shown.
 */
@Route(path = "/main/activity")
public class MainActivity extends AppCompatActivity {
    private static final String[] TABS = {"/home/fragment", "/show/fragment", "/chat/list/fragment", "/user/mine/fragment"};

    public MainActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navigation.setOnItemSelectedListener(item -> {
            showTab(indexOf(item));
            return true;
        });
        showTab(indexOf(binding.navigation.getMenu().findItem(binding.navigation.getSelectedItemId())));
        EventBus.getDefault().register(this);
        ChatService chat = (ChatService) ARouter.getInstance().build("/chat/service").navigation(this);
        if (chat != null) {
            chat.initChat(getApplicationContext());
            chat.connect();
        }
        openNotifiedChat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openNotifiedChat(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A tapped message notification carries its conversation: the chat service opens it. */
    private void openNotifiedChat(Intent intent) {
        ChatService chat = (ChatService) ARouter.getInstance().build("/chat/service").navigation(this);
        if (chat != null && intent != null && intent.hasExtra(chat.getCurrentChatId())) {
            Bundle extras = intent.getExtras();
            chat.restoreState(extras, this);
            intent.replaceExtras(extras);
        }
    }

    /** The unread message count, as a badge on the messages tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCount(StatusRequest unread) {
        BadgeDrawable badge = binding.navigation.getOrCreateBadge(R.id.main_tab_message);
        badge.setNumber(unread.statusCode);
        badge.setVisible(unread.statusCode > 0);
    }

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
            if (i == index && fragment == null) {
                transaction.add(binding.fragmentContainer.getId(), (Fragment) ARouter.getInstance().build(TABS[i]).navigation(this), TABS[i]);
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }
}
