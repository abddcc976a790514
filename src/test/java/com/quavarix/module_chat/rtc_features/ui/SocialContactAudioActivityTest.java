/*
 * Tests the outgoing voice call screen reached from the chat's voice button. connectedCall plays
 * the far side by hand: it reads the last invite sent to 10000002 and accepts it with CALL_INFO.
 * It then joins the RTC channel RtcCallManager chose, as uid 10002. The tests cover the charge and
 * a remote hang-up, a refused call, and a call cancelled before answer. They also cover minimizing
 * to a floating window after overlay permission is granted, and hang-up when the chat service
 * disconnects.
 */
package com.quavarix.module_chat.rtc_features.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_chat.activity.SmallScreenPermissionActivity;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import app.call.rtc.RtcCallManager;
import backend.ChatBackend;
import chat.config.R2;
import io.agora.rtc.cloud.RtcCloud;

@RunWith(RobolectricTestRunner.class)
public class SocialContactAudioActivityTest {
    /**
     * This is the custom info the far side attaches when it accepts or rejects the invite.
     */
    private static final String CALL_INFO = "{\"callRtcType\":1}";

    /** A voice call from 10000007, made VIP, to Priya, which she answers. */
    private static SocialContactAudioActivity connectedCall() throws Exception {
        ChatBackend.setPaidVip("10000007");
        SocialContactAudioActivity call = (SocialContactAudioActivity) ChatTests.call("10000007", "654321");
        NimCloud.Invite invite = NimCloud.lastInvite("10000002");
        // The voice button must send an AUDIO invite, not a video invite.
        assertEquals(ChannelType.AUDIO, invite.type);
        NimCloud.acceptInvite("10000002", invite.channelId, CALL_INFO);
        AppHost.settle();
        // Besides accepting, the remote user joins the channel RtcCallManager picked, and settle
        // runs whatever that join triggers.
        RtcCloud.join(RtcCallManager.getInstance().channelName, 10002);
        AppHost.settle();
        return call;
    }

    @Test
    public void anOutgoingVoiceCallTheOtherSideAcceptsConnectsAndIsChargedPerMinute() throws Exception {
        SocialContactAudioActivity call = connectedCall();

        assertEquals(View.VISIBLE, call.binding.llInCall.getVisibility());
        // No call time is idled, so the 20-diamond cut from 500 is taken as the call connects.
        assertEquals(500 - 20, ChatBackend.diamonds("10000007"));

        // When the remote user leaves the channel, this side's call screen must finish too.
        RtcCloud.leave(RtcCallManager.getInstance().channelName, 10002, 0);
        AppHost.settle();
        assertTrue(call.isFinishing());
    }

    @Test
    public void aRefusedCallEndsWithItsRecordInTheChat() throws Exception {
        ChatBackend.setPaidVip("10000007");
        SocialContactAudioActivity call = (SocialContactAudioActivity) ChatTests.call("10000007", "654321");

        // A refusal leaves a NetCallAttachment with status 3 as the newest message in the other
        // account's inbox.
        NimCloud.rejectInvite("10000002", NimCloud.lastInvite("10000002").channelId, CALL_INFO);
        AppHost.settle();

        assertTrue(call.isFinishing());
        List<IMMessage> inbox = NimCloud.inbox("10000002");
        NetCallAttachment record = (NetCallAttachment) inbox.get(inbox.size() - 1).getAttachment();
        assertEquals(3, record.getStatus());
    }

    @Test
    public void aCallHungUpBeforeItIsAnsweredLeavesItsCancelledRecordInTheChat() throws Exception {
        ChatBackend.setPaidVip("10000007");
        ChatTests.call("10000007", "654321");

        // Hanging up before any answer must mark the invite CANCELLED and record status 2, unlike
        // the refused call's 3.
        RtcCallManager.getInstance().hangup(null);
        AppHost.settle();

        assertEquals(NimCloud.Invite.State.CANCELLED, NimCloud.lastInvite("10000002").state);
        List<IMMessage> inbox = NimCloud.inbox("10000002");
        NetCallAttachment record = (NetCallAttachment) inbox.get(inbox.size() - 1).getAttachment();
        assertEquals(2, record.getStatus());
    }

    @Test
    public void minimizingTheCallAsksForTheOverlayThenShowsItsFloatingWindow() throws Exception {
        SocialContactAudioActivity call = connectedCall();
        // The first tap finds no overlay permission and starts SmallScreenPermissionActivity.
        // Granting the permission and giving that activity window focus makes it finish.
        AppHost.tap(call.binding.ivSmall);
        Activity ask = AppHost.open(AppHost.nextStarted());
        assertTrue(ask instanceof SmallScreenPermissionActivity);
        ShadowSettings.setCanDrawOverlays(true);
        ask.onWindowFocusChanged(true);
        AppHost.settle();
        assertTrue(ask.isFinishing());

        // With the permission now set, the second tap must add a floating view containing ll_in to
        // the window manager.
        AppHost.tap(call.binding.ivSmall);

        WindowManager windows = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        assertTrue(views.stream().anyMatch(view -> view.findViewById(R2.id.ll_in) != null));
    }

    @Test
    public void leavingTheChatSessionHangsUpTheCall() throws Exception {
        SocialContactAudioActivity call = connectedCall();

        ((ChatService) ARouter.getInstance().build("/chat/service").navigation()).disconnect();
        AppHost.settle();

        assertTrue(call.isFinishing());
    }
}
