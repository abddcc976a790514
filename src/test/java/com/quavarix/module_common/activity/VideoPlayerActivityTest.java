/*
 * Checks that a signed-in non-VIP user on profile u10002 can play the first video in the profile's
 * video strip, while the second video starts the VIP store instead. The test taps the first video
 * cell and reads the video URL extra from the intent that was started. It then opens the player
 * from that intent and checks that it is playing and listed in PlayerManager.players under its
 * videoKey. Finally it closes the player with the back view and taps the second cell.
 */
package com.quavarix.module_common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_common.R;
import com.quavarix.module_user.MeHost;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_user.activity.UserDetailActivity;
import com.quavarix.module_user.activity.UserDetailActivityTest;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.PlayerManager;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Test
    public void aNonVipPlaysTheFirstVideoOfAProfileAndTheSecondLeadsToTheVipStore() throws Exception {
        UserSeed.signIn(MeHost.USER, MeHost.USER_PASSWORD);
        UserDetailActivity profile = UserDetailActivityTest.open("u10002");

        AppHost.tap(profile.binding.llVideo.video.getChildAt(0));
        Intent play = AppHost.nextStarted();
        assertTrue(play.getStringExtra("go_to_video_player_video_url").endsWith("/media/u10002-v1.mp4"));

        VideoPlayerActivity player = (VideoPlayerActivity) AppHost.open(play);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.binding.videoView.getCurrentState());
        assertTrue(PlayerManager.players.containsKey(player.videoKey));
        AppHost.tap(player.findViewById(R.id.back));
        assertTrue(player.isFinishing());

        // The profile activity is still alive after the player finishes, so its second video cell
        // can be tapped; for a non-VIP account that tap starts the VIP store rather than the
        // player.
        AppHost.tap(profile.binding.llVideo.video.getChildAt(1));
        assertEquals(MeHost.VIP_STORE, AppHost.nextStarted().getComponent().getClassName());
    }
}
