/*
 * Tests NearbyFragment, the second home page, reached by tapping the nearby tab on a HomeFragment
 * opened through HotFragmentTest.openHome. It checks that users are listed nearest first. It
 * checks the say-hi rules: a fresh hi shows a toast and swaps the hi icon for the message icon,
 * and a user already greeted elsewhere is marked with no toast. It also checks that a spent quota
 * opens a VIP prompt. Last, it checks that a VIP's video tap reaches the call activity.
 */
package com.quavarix.module_home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_common.dialog.VipInterceptDialog;
import com.quavarix.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.quavarix.module_main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.model.account.AccountToken;
import app.core.common.callback.Callback;
import com.quavarix.module_common.api.ApiClient;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NearbyFragmentTest {
    static NearbyFragment openNearby() {
        return openNearby("10000001", "123456");
    }

    static NearbyFragment openNearby(String account, String password) {
        HomeFragment home = HotFragmentTest.openHome(account, password);
        AppHost.tap(home.binding.homeIncludeFragmentHomeActionBar.nearbyTab);
        return (NearbyFragment) home.fragments.get(1);
    }

    /**
     * Returns the view with the given id inside the row at that adapter position; the row must
     * already be laid out, or the holder lookup fails.
     */
    static View row(NearbyFragment nearby, int position, int id) {
        return nearby.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsTheNearestFirst() {
        NearbyFragment nearby = openNearby();
        assertEquals(List.of("Priya", "Ananya", "Rahul", "Sari", "Maria", "Dewi"), HotFragmentTest.names(nearby.nearbyAdapter.getData()));
    }

    @Test
    public void sayHiFlipsToChatAGreetedUserFlipsQuietlyAndAUsedUpQuotaPromptsVip() {
        NearbyFragment nearby = openNearby();
        AppHost.tap(row(nearby, 0, R.id.iv_hi));
        assertTrue(ShadowToast.showedToast("Said hi!"));
        assertEquals(View.GONE, row(nearby, 0, R.id.iv_hi).getVisibility());
        assertEquals(View.VISIBLE, row(nearby, 0, R.id.iv_msg).getVisibility());

        // Ananya was greeted from elsewhere (another device) after the list loaded
        ApiClient.sayHi(null, new AccountToken("u10005"), new Callback<>(nearby.getContext()));
        AppHost.settle();
        ShadowToast.reset();
        AppHost.tap(row(nearby, 1, R.id.iv_hi));
        // The row's isPremium flag is set with no toast shown, which tells this case apart from a
        // fresh hi.
        assertTrue(nearby.nearbyAdapter.getData().get(1).isPremium());
        assertEquals(0, ShadowToast.shownToastCount());

        // Fresh hi taps at rows 0, 2, 3 and 4 come before the tap at row 5, which opens the dialog
        // tagged vipInterceptDialog and leaves that row's isPremium false.
        for (int i = 2; i < 5; i++) {
            AppHost.tap(row(nearby, i, R.id.iv_hi));
        }
        AppHost.tap(row(nearby, 5, R.id.iv_hi));
        VipInterceptDialog vip = (VipInterceptDialog) nearby.getChildFragmentManager().findFragmentByTag("vipInterceptDialog");
        assertTrue(AppHost.visibleText(vip).contains(nearby.getString(R.string.five_say_hello_to_recharge)));
        assertFalse(nearby.nearbyAdapter.getData().get(5).isPremium());
    }

    @Test
    public void aVipsVideoCallGoesThroughTheChatServiceToTheCall() {
        ChatBackend.setPaidVip("10000007");
        NearbyFragment nearby = openNearby("10000007", "654321");
        AppHost.tap(row(nearby, 0, R.id.iv_video));
        assertEquals(SocialContactVideoActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
