/*
 * Tests MainActivity for a signed-in user. Its four tabs' fragments are found by route tag and are
 * shown or hidden as the selected item changes. An EventBus UnreadCountEvent drives the badge on
 * the messages tab. A back press first shows an exit-retention dialog, and a login saved as a new
 * registration brings up the register guide.
 */
package com.quavarix.module_main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.fragment.MessageListFragment;
import com.quavarix.module_home.fragment.HomeFragment;
import com.quavarix.module_main.R;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_main.dialog.ExitRetentionDialogFragment;
import com.quavarix.module_main.dialog.RegisterGuideDialogFragment;
import com.quavarix.module_show.fragment.ShowFragment;
import com.quavarix.module_user.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.auth.UnreadCountEvent;
import app.browser.UserManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Builds, sets up and settles the activity; callers sign in first so it opens as that user.
     */
    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        return activity;
    }

    @Test
    public void showsItsFourTabsAndSwitchesBetweenThem() {
        UserSeed.signIn("10000001", "123456");
        MainActivity activity = open();
        assertTrue(AppHost.visibleText(activity.binding.navigation).containsAll(Arrays.asList("Home", "Show", "Messages", "Me")));
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = fragments.findFragmentByTag("/home/fragment");
        // Tab fragments stay in the manager and are hidden rather than removed, so the same home
        // instance is checked again after switching back.
        assertTrue(home instanceof HomeFragment && home.isVisible());

        activity.binding.navigation.setSelectedItemId(R.id.main_tab_show);
        AppHost.settle();
        Fragment show = fragments.findFragmentByTag("/show/fragment");
        assertTrue(show instanceof ShowFragment && show.isVisible());
        assertTrue(home.isHidden());

        activity.binding.navigation.setSelectedItemId(R.id.main_tab_message);
        AppHost.settle();
        assertTrue(fragments.findFragmentByTag("/chat/list/fragment") instanceof MessageListFragment);
        activity.binding.navigation.setSelectedItemId(R.id.main_tab_mine);
        AppHost.settle();
        assertTrue(fragments.findFragmentByTag("/user/mine/fragment") instanceof MineFragment);
        assertTrue(show.isHidden() && fragments.findFragmentByTag("/user/mine/fragment").isVisible());

        activity.binding.navigation.setSelectedItemId(R.id.main_tab_home);
        AppHost.settle();
        assertTrue(home.isVisible() && show.isHidden());
    }

    @Test
    public void theMessagesTabShowsTheUnreadCount() {
        UserSeed.signIn("10000001", "123456");
        MainActivity activity = open();

        // A count of 3 shows as the badge number; posting 0 removes the badge entirely, so
        // getBadge returns null.
        EventBus.getDefault().post(new UnreadCountEvent(3));
        assertEquals(3, activity.binding.navigation.getBadge(R.id.main_tab_message).getNumber());
        EventBus.getDefault().post(new UnreadCountEvent(0));
        assertNull(activity.binding.navigation.getBadge(R.id.main_tab_message));
    }

    @Test
    public void backOffersAChatWithSomeoneWaitingThenExits() {
        UserSeed.signIn("10000001", "123456");
        MainActivity activity = open();

        // The first back press only shows the dialog tagged exitRetention, naming a waiting user;
        // the activity finishes once its exit button is pressed.
        activity.onBackPressed();
        AppHost.settle();
        ExitRetentionDialogFragment dialog = (ExitRetentionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exitRetention");
        assertTrue(AppHost.visibleText(dialog).contains("Priya is waiting to chat with you"));
        assertFalse(activity.isFinishing());

        dialog.binding.btnExit.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewRegistrationGetsTheGuide() {
        // The test treats this login, saved with false, as a new registration; the guide dialog is
        // then expected once the main screen opens.
        UserManager.getInstance().saveLoginResult(UserSeed.signIn("10000001", "123456"), false);
        MainActivity activity = open();

        RegisterGuideDialogFragment guide = AppHost.shown(activity.getSupportFragmentManager(), RegisterGuideDialogFragment.class);
        assertTrue(AppHost.visibleText(guide).contains("Welcome to Quavarix"));
    }
}
