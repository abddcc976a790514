/*
 * Covers an incoming video call in two cases. With the main screen in front, the invite opens
 * SocialContactVideoActivity with accept and reject showing. Accepting, then the caller joining
 * the channel named in CALL_INFO, connects the call and charges the receiver. With the main screen
 * paused and stopped, the invite instead posts a notification. Its full-screen intent opens that
 * activity with invent_call_received set, and its delete intent rejects the invite.
 */
package com.quavarix.module_chat.rtc_features.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_main.activity.MainActivity;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.call.rtc.CallNotifier;
import backend.ChatBackend;
import io.agora.rtc.cloud.RtcCloud;

@RunWith(RobolectricTestRunner.class)
public class SocialContactVideoActivityTest {
    /**
     * The channelName here is the same channel the caller joins after the accept, so both sides
     * meet on one channel.
     */
    private static final String CALL_INFO = "{\"callRtcType\":1,\"callType\":0,\"channelName\":\"1000210007\"}";

    @Test
    public void anIncomingVideoCallAnsweredConnectsAndIsChargedPerMinute() throws Exception {
        ChatTests.grantCallPermissions();
        ChatBackend.setPaidVip("10000007");
        ChatTests.openMessages("10000007", "654321");

        NimCloud.invite("10000002", "10000007", ChannelType.VIDEO, CALL_INFO);
        SocialContactVideoActivity call = (SocialContactVideoActivity) AppHost.open(AppHost.nextStarted());
        assertEquals(View.VISIBLE, call.binding.acceptRejectLayout.getVisibility());
        AppHost.tap(call.binding.acceptButton);
        RtcCloud.join("1000210007", 10002);
        AppHost.settle();

        assertEquals(NimCloud.Invite.State.ACCEPTED, NimCloud.lastInvite("10000007").state);
        assertEquals(View.VISIBLE, call.binding.hangupLayout.getVisibility());
        // The video call takes 60 diamonds from 500 at connection, against 20 for the voice call
        // in the audio test.
        assertEquals(500 - 60, ChatBackend.diamonds("10000007"));
    }

    @Test
    public void anInviteInTheBackgroundShowsTheFullScreenCallNotificationWhoseDismissalRefusesIt() throws Exception {
        UserSeed.signIn("10000001", "123456");
        // The main screen is built directly instead of through the splash screen, then paused and
        // stopped, so the app is in the background when the invite arrives.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();

        NimCloud.invite("10000002", "10000001", ChannelType.VIDEO, CALL_INFO);
        AppHost.settle();

        NotificationManager manager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // shadowOf reads back the intent saved in the full-screen PendingIntent without launching
        // it.
        Notification notification = shadowOf(manager).getNotification(CallNotifier.NOTIFICATION_ID);
        assertNotNull(notification.fullScreenIntent);
        Intent screen = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(SocialContactVideoActivity.class.getName(), screen.getComponent().getClassName());
        assertTrue(screen.getBooleanExtra("invent_call_received", false));

        // Sending the delete intent acts as the user dismissing the notification, which must
        // reject the invite.
        notification.deleteIntent.send();
        AppHost.settle();
        assertEquals(NimCloud.Invite.State.REJECTED, NimCloud.lastInvite("10000001").state);
    }
}
