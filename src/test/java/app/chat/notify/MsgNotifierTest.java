/*
 * Checks how MsgNotifier reacts to an incoming message, depending on where the app is. While a
 * different tab is in front, the message shows as an in-app banner on top of the screen's content.
 * While the app is in the background, it becomes a system notification whose tap leads to the
 * sender's chat. A custom ActionAttachment push becomes a notification carrying its push content
 * and never a conversation. Notifications are read back from Robolectric's shadow
 * NotificationManager, and screens are opened through AppHost.
 */
package app.chat.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_chat.activity.SocialContactActivity;
import com.quavarix.module_main.activity.MainActivity;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.chat.attachment.ActionAttachment;

@RunWith(RobolectricTestRunner.class)
public class MsgNotifierTest {
    @Test
    public void aMessageOnAnotherScreenShowsTheInAppBannerToAUserWithoutVip() throws Exception {
        MainActivity main = ChatTests.openMessages("10000001", "123456");
        // Switching to the home tab means the message arrives while the messages list is not on
        // screen.
        main.binding.navigation.setSelectedItemId(com.quavarix.module_main.R.id.main_tab_home);

        ChatTests.receiveText("10000002", "Priya", "10000001", "Are you there?");

        ViewGroup content = main.findViewById(android.R.id.content);
        // The banner is taken to be the last view added to the content frame, so only its own text
        // is collected.
        List<String> text = AppHost.visibleText(content.getChildAt(content.getChildCount() - 1));
        // The collected text is the failure message, so a failing run shows what the banner
        // actually displayed.
        assertTrue(text.toString(), text.containsAll(List.of("Priya", "Are you there?")));
    }

    @Test
    public void aMessageInTheBackgroundIsANotificationThatOpensTheChat() throws Exception {
        UserSeed.signIn("10000001", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and stopping the only screen puts the app in the background, which takes the
        // notification path instead of the banner.
        main.pause().stop();

        ChatTests.receiveText("10000002", "Priya", "10000001", "Call me later");

        NotificationManager manager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // One message must give exactly one notification, titled with the sender's name.
        assertEquals(1, posted.size());
        assertEquals("Priya", posted.get(0).extras.getString(Notification.EXTRA_TITLE));

        // The notification's saved intent is opened as the system would open it on a tap.
        Activity screen = AppHost.open(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        // Every screen that the opened screen starts is followed in turn until nothing more is
        // started; the last one opened must be the chat.
        for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            screen = AppHost.open(next);
        }
        // The chat's peer is the sender, matched by the phone value 10000002.
        assertEquals("10000002", ((SocialContactActivity) screen).peer.getPhone());
    }

    @Test
    public void aServerPushIsANotificationNotAConversation() throws Exception {
        ChatTests.openMessages("10000001", "123456");
        ActionAttachment push = new ActionAttachment();
        push.action = "2";
        push.target = "chat";
        push.account = "10000002";
        IMMessage message = MessageBuilder.createCustomMessage("10000001", SessionTypeEnum.P2P, push);
        // This push content, not the attachment, is what the notification text must show.
        message.setPushContent("Priya is online now");

        ChatTests.receive("10000002", "Priya", message);

        NotificationManager manager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The newest notification is checked, so any notification posted earlier in the test does
        // not affect the result.
        assertEquals("Priya is online now", posted.get(posted.size() - 1).extras.getString(Notification.EXTRA_TEXT));
        // The push leaves no conversation with its sender.
        assertEquals(null, NIMClient.getService(MsgService.class).queryRecentContact("10000002", SessionTypeEnum.P2P));
    }
}
