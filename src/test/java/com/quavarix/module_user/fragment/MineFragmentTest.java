/*
 * Checks the Me tab of the main screen for a plain user and for a paid VIP. meTab() opens
 * MainActivity, switches the bottom navigation to the Me tab and returns the fragment registered
 * under its route tag; HintUpdateAvatarDialogTest uses it too. The tests check the profile texts,
 * the unread-notice icon and where the cards lead. For a VIP they also check the badge and the
 * expiry line.
 */
package com.quavarix.module_user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_main.R;
import com.quavarix.module_main.activity.MainActivity;
import com.quavarix.module_user.MeHost;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_user.activity.VisitorsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.browser.ItemLoader;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /** The main screen on its Me tab, as the signed-in user sees it. */
    public static MineFragment meTab() {
        // Selecting the tab and then settling lets the fragment attach and load before it is
        // looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navigation.setSelectedItemId(R.id.main_tab_mine);
        AppHost.settle();
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("/user/mine/fragment");
    }

    @Test
    public void meTabShowsTheProfileAndUnreadNoticesAndItsCardsOpenThePages() {
        UserSeed.signIn(MeHost.USER, MeHost.USER_PASSWORD);
        MineFragment me = meTab();

        assertTrue(AppHost.visibleText(me.getView()).containsAll(List.of("Arjun", "Coffee and cricket")));
        // A plain user has unread notices, so the message icon is selected, and the VIP badge is
        // hidden.
        assertTrue(me.binding.messageIcon.isSelected());
        assertEquals(View.GONE, me.binding.vipLabelIcon.getVisibility());
        // The visitors card opens VisitorsActivity and the VIP card opens the VIP store.
        AppHost.tap(me.binding.visitorsCardText);
        assertEquals(VisitorsActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        AppHost.tap(me.binding.vipCardText);
        assertEquals(MeHost.VIP_STORE, AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aVipSeesTheBadgeAndTheExpiryDate() {
        ChatBackend.setPaidVip(MeHost.VIP);
        UserSeed.signIn(MeHost.VIP, MeHost.VIP_PASSWORD);
        MineFragment me = meTab();

        assertEquals(View.VISIBLE, me.binding.vipLabelIcon.getVisibility());
        // The expected text is rebuilt from ItemLoader's expireTime with the "yyyy/MM/dd" pattern
        // in the default time zone, then prefixed with "VIP until ".
        String until = new SimpleDateFormat("yyyy/MM/dd").format(new Date(ItemLoader.getInstance().getData().expireTime));
        assertEquals("VIP until " + until, me.binding.deadlineText.getText().toString());
        // This VIP account has no unread notices, so the message icon is not selected.
        assertFalse(me.binding.messageIcon.isSelected());
    }
}
