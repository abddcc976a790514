/*
 * Tests HotFragment, the first page of HomeFragment inside MainActivity, against the seeded
 * backend on a screen 2000dp tall. The tests cover paging and retry after the server stops, the
 * error view with tap-to-retry, and card and icon taps that open the profile or the chat. They
 * also cover the region filter for non-VIP and VIP users, including after recreation, and the
 * "today" header's say-hi and exposure prompts. NearbyFragmentTest reuses the openHome and names
 * helpers.
 */
package com.quavarix.module_home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_home.dialog.ExposureDialogFragment;
import com.quavarix.module_home.dialog.RegionChooseDialogFragment;
import com.quavarix.module_home.dialog.SayHiDialogFragment;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_main.R;
import com.quavarix.module_main.activity.MainActivity;
import com.quavarix.module_chat.activity.SocialContactActivity;
import com.quavarix.module_user.activity.UserDetailActivity;
import com.quavarix.module_user.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.remote.model.UserProfile;
import backend.BackendSeed;
import backend.BackendServer;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HotFragmentTest {
    public static HomeFragment openHome(String account, String password) {
        UserSeed.signIn(account, password);
        return openHome();
    }

    /**
     * Opens the activity without signing in, for callers that sign in or stop the server first;
     * the home fragment is found by its route tag.
     */
    static HomeFragment openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("/home/fragment");
    }

    public static List<String> names(List<UserProfile> users) {
        return users.stream().map(UserProfile::getName).collect(Collectors.toList());
    }

    /** Lets the refresh layout's animations run, then the calls they start. */
    public static void animate() {
        // Two rounds of two seconds of main-looper time, each followed by a settle, so work posted
        // after the first round's results still runs before the list is checked.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppHost.settle();
        }
    }

    @Test
    public void listsTheServersUsersOfTheOwnRegionAndPages() throws Exception {
        BackendSeed.addUsers(31, "IN");
        HotFragment hot = (HotFragment) openHome("10000001", "123456").fragments.get(0);
        // Even with 31 users added on top of the seed users, the first page stops at 30, leaving
        // the rest for load-more.
        assertEquals(30, hot.hotAdapter.getData().size());
        assertEquals(List.of("Priya", "Ananya", "Rahul"), names(hot.hotAdapter.getData()).subList(0, 3));

        // a failed page is asked for again by the next load-more
        BackendServer.stop();
        hot.binding.smartRefreshLayout.autoLoadMore();
        animate();
        BackendServer.start();
        UserSeed.signIn("10000001", "123456");
        BackendSeed.addUsers(31, "IN");
        hot.binding.smartRefreshLayout.autoLoadMore();
        animate();
        // 34 is the first page's 30 plus 4 from the retried page; the failed load-more added no
        // rows.
        assertEquals(34, hot.hotAdapter.getData().size());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndATapRetries() throws Exception {
        UserSeed.signIn("10000001", "123456");
        BackendServer.stop();
        HomeFragment home = openHome();
        HotFragment hot = (HotFragment) home.fragments.get(0);
        assertEquals(EmptyView.Status.error, hot.binding.emptyView.getCurrentStatus());

        BackendServer.start();
        UserSeed.signIn("10000001", "123456");
        // The tap on the error view retries; on success the view is hidden and the list holds the
        // three seed users.
        AppHost.tap(hot.binding.emptyView);
        assertEquals(View.GONE, hot.binding.emptyView.getVisibility());
        assertEquals(List.of("Priya", "Ananya", "Rahul"), names(hot.hotAdapter.getData()));
    }

    @Test
    public void aCardOpensTheProfileItsMessageIconTheChat() {
        HotFragment hot = (HotFragment) openHome("10000001", "123456").fragments.get(0);
        // Adapter position 1 holds Priya's card (u10002), as the chat extra below confirms.
        View card = hot.binding.rvHot.findViewHolderForAdapterPosition(1).itemView;
        AppHost.tap(card);
        Intent opened = AppHost.nextStarted();
        assertEquals(UserDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("u10002", opened.getStringExtra("userStringId"));

        // The row is fetched again after the hi tap, since that tap can rebind it and bring up the
        // message icon.
        AppHost.tap(card.findViewById(R.id.iv_hi));
        AppHost.tap(hot.binding.rvHot.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_msg));
        opened = AppHost.nextStarted();
        assertEquals(SocialContactActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Priya", new Gson().fromJson(opened.getStringExtra("jump_into_chat_act"), UserProfile.class).getName());
    }

    @Test
    public void theRegionFilterIsRefusedWithoutVipAndAppliedWithIt() {
        HomeFragment home = openHome("10000001", "123456");
        home.binding.homeIncludeFragmentHomeActionBar.regionChooseLayout.performClick();
        AppHost.settle();
        RegionChooseDialogFragment chooser = AppHost.shown(home.getChildFragmentManager(), RegionChooseDialogFragment.class);
        assertEquals(List.of("All", "India", "Indonesia", "Philippines"), AppHost.visibleText(chooser).subList(0, 4));
        assertEquals("IN", chooser.adapter.getSelectedCode());

        // In the order All, India, Indonesia, position 2 is Indonesia; a non-VIP pressing select
        // is sent to VipActivity, and the hot list's filter stays IN.
        chooser.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        chooser.binding.btnSelect.performClick();
        assertEquals(VipActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertEquals("IN", ((HotFragment) home.fragments.get(0)).selectedFilter);
    }

    @Test
    public void aVipPicksTheRegion() {
        ChatBackend.setPaidVip("10000007");
        HomeFragment home = openHome("10000007", "654321");
        HotFragment hot = (HotFragment) home.fragments.get(0);
        // The VIP's first list mixes regions; choosing ID below narrows it to Sari and Dewi.
        assertEquals(List.of("Priya", "Sari", "Arjun", "Maria", "Ananya", "Dewi"), names(hot.hotAdapter.getData()));


        home.onRegionSelected("ID");
        animate();
        assertEquals(List.of("Sari", "Dewi"), names(hot.hotAdapter.getData()));
    }

    @Test
    public void aVipPicksTheRegionAfterTheScreenIsRecreated() {
        ChatBackend.setPaidVip("10000007");
        UserSeed.signIn("10000007", "654321");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle();
        // recreate rebuilds the activity and its fragments, so home is looked up again; the region
        // callback must still reach the restored hot fragment.
        main.recreate();
        AppHost.settle();
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentByTag("/home/fragment");

        home.onRegionSelected("ID");
        animate();
        assertEquals(List.of("Sari", "Dewi"), names(((HotFragment) home.fragments.get(0)).hotAdapter.getData()));
    }

    @Test
    public void aVipSaysHiToAllOfTodayOthersArePromptedToVip() {
        ChatBackend.setPaidVip("10000007");
        HotFragment hot = (HotFragment) openHome("10000007", "654321").fragments.get(0);
        assertEquals(View.VISIBLE, hot.headerBinding.getRoot().getVisibility());
        hot.headerBinding.itemToday.getRoot().performClick();
        AppHost.settle();
        SayHiDialogFragment sayHi = AppHost.shown(hot.getChildFragmentManager(), SayHiDialogFragment.class);
        sayHi.binding.btnSubmit.performClick();
        AppHost.settle();
        assertTrue(ShadowToast.showedToast("Said hi to everyone!"));
        assertEquals(View.GONE, hot.headerBinding.getRoot().getVisibility());

        // As the non-VIP account, the same header tap opens ExposureDialogFragment, whose button
        // starts VipActivity while the list stays loaded.
        hot = (HotFragment) openHome("10000001", "123456").fragments.get(0);
        hot.headerBinding.itemToday.getRoot().performClick();
        AppHost.settle();
        ExposureDialogFragment exposure = AppHost.shown(hot.getChildFragmentManager(), ExposureDialogFragment.class);
        exposure.binding.btnGo.performClick();
        assertEquals(VipActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(hot.hotAdapter.getData().size() > 0);
    }
}
