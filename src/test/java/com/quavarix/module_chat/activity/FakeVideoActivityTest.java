/*
 * Drives the two call screens that custom call attachments open as soon as they arrive. A
 * CallAttachment opens FakeVideoActivity, where answering plays a clip for its duration; the
 * screen then starts the VIP store and finishes. A VideoCallAttachment opens
 * FakeVideoCoverPlayActivity, which plays its video while the ringing layout is visible. Both
 * tests grant call permissions and sign in before the message is sent, because the screen starts
 * from the received message with no tap.
 */
package com.quavarix.module_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_user.activity.VipActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.attachment.CallAttachment;
import app.chat.attachment.VideoCallAttachment;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class FakeVideoActivityTest {
    @Test
    public void anAnsweredStrategyCallPlaysItsFreeSecondsThenOpensTheVipStore() throws Exception {
        ChatTests.grantCallPermissions();
        ChatBackend.setPaidVip("10000007");
        ChatTests.openMessages("10000007", "654321");
        CallAttachment call = new CallAttachment();
        call.callType = 2;
        call.videoUrl = "http://127.0.0.1:1/u10002-call.mp4";
        // This two-second duration is what the repeated settles below must let run out before the
        // VIP store is started.
        call.duration = 2;
        ChatTests.receive("10000002", "Priya", "10000007", call);

        FakeVideoActivity screen = (FakeVideoActivity) AppHost.open(AppHost.nextStarted());
        assertEquals("Priya", screen.binding.tvName.getText().toString());
        AppHost.tap(screen.binding.ivAnswer);
        // Settling several times gives the clip's time and the work posted after it the chance to
        // run before the next started intent is read.
        for (int i = 0; i < 4; i++) {
            AppHost.settle();
        }

        Intent next = AppHost.nextStarted();
        // After the clip ends, the last started intent must target VipActivity and the call screen
        // must be finishing.
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCoverCallPlaysItsVideoBehindTheRingingScreen() throws Exception {
        ChatTests.grantCallPermissions();
        ChatTests.openMessages("10000007", "654321");
        VideoCallAttachment call = new VideoCallAttachment();
        call.videoName = "cover-u10002.mp4";
        call.videoUrl = "http://127.0.0.1:1/u10002-cover.mp4";
        call.duration = 5;
        ChatTests.receive("10000002", "Priya", "10000007", call);

        // No tap is needed here; receiving the attachment alone started this screen.
        FakeVideoCoverPlayActivity screen = (FakeVideoCoverPlayActivity) AppHost.open(AppHost.nextStarted());

        // The ringing layout and the playing player are checked together, because the video has to
        // run behind the ringing screen before any answer.
        assertEquals(View.VISIBLE, screen.binding.layoutRinging.getVisibility());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, screen.binding.videoPlayer.getCurrentState());
    }
}
