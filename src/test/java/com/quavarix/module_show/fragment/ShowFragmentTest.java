/*
 * Exercises the Show tab's video pager: paging in more videos, removing a disliked or blocked one,
 * pausing on a tab switch, and opening the report screen. Each test signs in through
 * HotFragmentTest.openHome, then openShow taps the Show tab and looks the fragment up by its route
 * tag. Playback state is read from PlayerManager.players, keyed by the fragment's current
 * videoKey. dislikeShown ends with HotFragmentTest.animate so the removal has finished before the
 * list is checked.
 */
package com.quavarix.module_show.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_common.dialog.CommonDialogFragment;
import com.quavarix.module_home.fragment.HomeFragment;
import com.quavarix.module_home.fragment.HotFragment;
import com.quavarix.module_home.fragment.HotFragmentTest;
import com.quavarix.module_home.fragment.NearbyFragment;
import com.quavarix.module_main.R;
import com.quavarix.module_user.activity.ReportActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import app.auth.BlockEvent;
import app.player.PlayerManager;
import backend.BackendSeed;

@RunWith(RobolectricTestRunner.class)
public class ShowFragmentTest {
    /**
     * settle runs pending work so the tab's fragment transaction has committed before the lookup;
     * if no fragment has the tag, this returns null.
     */
    static ShowFragment openShow(HomeFragment home) {
        home.requireActivity().findViewById(R.id.main_tab_show).performClick();
        AppHost.settle();
        return (ShowFragment) home.getParentFragmentManager().findFragmentByTag("/show/fragment");
    }

    static List<Long> ids(ShowFragment show) {
        return show.adapter.getData().stream().map(f -> f.id).collect(Collectors.toList());
    }

    /**
     * Playing means a player exists for the current videoKey and reports isPlaying; a missing
     * entry gives false instead of dereferencing null.
     */
    static boolean playing(ShowFragment show) {
        return PlayerManager.players.containsKey(show.videoKey) && PlayerManager.players.get(show.videoKey).isPlaying();
    }

    /**
     * Opens the action bar's more menu, then picks Dislike in it, the same two taps a user makes.
     */
    static void dislikeShown(ShowFragment show) {
        AppHost.tap(show.binding.showIncludeFragmentShowActionBar.ivMoreVideo);
        AppHost.tap(show.binding.llMore.llDislike);
        HotFragmentTest.animate();
    }

    @Test
    public void pagesVideosAndRemovesADislikedOne() {
        // Seeds 25 extra users so the feed runs past its first page: the first load must hold 20
        // items and the next page brings it to 30.
        BackendSeed.addUsers(25, "IN");
        ShowFragment show = openShow(HotFragmentTest.openHome("10000001", "123456"));
        assertEquals(20, show.adapter.getData().size());
        assertTrue(playing(show));

        // Two swipes near the end before the next page arrives ask for it once.
        show.binding.viewPager.setCurrentItem(15, false);
        show.binding.viewPager.setCurrentItem(14, false);
        // The next page only lands after settle, and the two moves ask for it once, so the size
        // goes from 20 to 30 rather than 40.
        AppHost.settle();
        assertEquals(30, show.adapter.getData().size());
        long disliked = show.adapter.getData().get(14).id;
        long next = show.adapter.getData().get(15).id;
        // Removing the item at 14 shifts the one from 15 into the current position, so the pager
        // must show that video and keep playing.
        dislikeShown(show);
        assertEquals(29, show.adapter.getData().size());
        assertEquals(next, show.adapter.getData().get(show.binding.viewPager.getCurrentItem()).id);
        assertTrue(playing(show));

        // A refresh reloads the feed from the backend; the disliked id must not return, so the
        // dislike outlives the local list.
        show.binding.refresh.autoRefresh();
        HotFragmentTest.animate();
        assertFalse(ids(show).contains(disliked));
    }

    @Test
    public void leavingTheTabPausesTheVideoAndComingBackResumesIt() {
        HomeFragment home = HotFragmentTest.openHome("10000001", "123456");
        ShowFragment show = openShow(home);
        assertTrue(playing(show));

        // Switching to Home must pause this fragment's player; reopening Show must resume the same
        // instance checked by playing.
        home.requireActivity().findViewById(R.id.main_tab_home).performClick();
        AppHost.settle();
        assertFalse(playing(show));
        openShow(home);
        assertTrue(playing(show));
    }

    @Test
    public void dislikingTheLastVideoStopsItAndPlaysThePreviousOne() {
        ShowFragment show = openShow(HotFragmentTest.openHome("10000001", "123456"));
        // After the dislike the test expects 4 items, so position 4 is the last of five and the
        // dislike removes the final video.
        show.binding.viewPager.setCurrentItem(4, false);
        AppHost.settle();
        // The key is captured before the dislike so the removed video's player can be checked as
        // stopped while the new current one plays.
        String lastKey = show.videoKey;
        assertTrue(playing(show));

        dislikeShown(show);
        assertEquals(4, show.adapter.getData().size());
        assertFalse(PlayerManager.players.get(lastKey).isPlaying());
        assertTrue(playing(show));
    }

    @Test
    public void reportOpensTheReportScreenForTheVideosOwner() {
        ShowFragment show = openShow(HotFragmentTest.openHome("10000001", "123456"));
        AppHost.tap(show.binding.showIncludeFragmentShowActionBar.ivMoreVideo);
        AppHost.tap(show.binding.llMore.llReport);
        // The report screen must target the shown video's owner: its string id and position 1
        // travel as intent extras.
        Intent opened = AppHost.nextStarted();
        assertEquals(ReportActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("u10002", opened.getStringExtra("userStringId"));
        assertEquals(1, opened.getIntExtra("position", 0));
    }

    @Test
    public void blockedUsersVanishFromHotNearbyAndShow() {
        HomeFragment home = HotFragmentTest.openHome("10000001", "123456");
        // Opens the Nearby tab so its fragment has a list to check the block against, alongside
        // Hot.
        AppHost.tap(home.binding.homeIncludeFragmentHomeActionBar.nearbyTab);
        HotFragment hot = (HotFragment) home.fragments.get(0);
        NearbyFragment nearby = (NearbyFragment) home.fragments.get(1);
        ShowFragment show = openShow(home);
        List<Long> priyas = ids(show).subList(0, 2);

        AppHost.tap(show.binding.showIncludeFragmentShowActionBar.ivMoreVideo);
        AppHost.tap(show.binding.llMore.llBlock);
        // The block is confirmed in a CommonDialogFragment, found as the Show fragment's first
        // child fragment.
        CommonDialogFragment confirm = (CommonDialogFragment) show.getChildFragmentManager().getFragments().get(0);
        AppHost.tap(confirm.binding.btnConfirm);
        HotFragmentTest.animate();
        assertTrue(ShadowToast.showedToast("Blocked"));
        assertFalse(HotFragmentTest.names(hot.hotAdapter.getData()).contains("Priya"));
        assertFalse(HotFragmentTest.names(nearby.nearbyAdapter.getData()).contains("Priya"));
        assertFalse(ids(show).contains(priyas.get(0)));

        // a block from another screen takes all of the user's videos
        EventBus.getDefault().post(new BlockEvent("u10002"));
        assertFalse(ids(show).contains(priyas.get(1)));
    }
}
