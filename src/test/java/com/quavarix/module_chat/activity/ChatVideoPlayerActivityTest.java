/*
 * Checks that a received video message can be played in the chat. The test signs in and has the IM
 * cloud deliver a video built from a temp file to the signed-in account. It then opens that
 * conversation from the message list's first row, taps the cover image in the chat's first row,
 * and opens the activity that tap starts. The player's video view must then be in the playing
 * state.
 */
package com.quavarix.module_chat.activity;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_main.activity.MainActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import chat.config.R2;

@RunWith(RobolectricTestRunner.class)
public class ChatVideoPlayerActivityTest {
    @Test
    public void aReceivedVideoIsFetchedAndPlayedFromItsCover() throws Exception {
        MainActivity main = ChatTests.openMessages("10000007", "654321");
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The recipient is the signed-in account, so the message creates the conversation that
        // openRow then finds at row 0.
        ChatTests.receive("10000002", "Priya", MessageBuilder.createVideoMessage("10000007", SessionTypeEnum.P2P, video, 3000, 320, 240, "clip.mp4"));
        SocialContactActivity chat = (SocialContactActivity) ChatTests.openRow(ChatTests.list(main).binding.rvMsgList, 0);

        AppHost.tap(chat.binding.messageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R2.id.iv_videoCover));
        // The tap only starts an intent, and AppHost.open builds the activity from it so the test
        // can read its binding.
        ChatVideoPlayerActivity player = (ChatVideoPlayerActivity) AppHost.open(AppHost.nextStarted());

        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.binding.videoView.getCurrentState());
    }
}
