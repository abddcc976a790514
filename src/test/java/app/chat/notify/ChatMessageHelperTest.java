/*
 * Checks where incoming chat messages end up in the recent-conversation list that the NIM
 * MsgService keeps. Each test starts from the messages screen through ChatTests, delivers one
 * message as if from another account, and then queries MsgService for the recent contacts that
 * should or should not exist.
 */
package app.chat.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.quavarix.module_chat.ChatTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.chat.attachment.AnalyticsAttachment;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageHelperTest {
    @Test
    public void aMessageSentForAnotherAccountLandsInThatAccountsConversation() throws Exception {
        ChatTests.openMessages("10000001", "123456");
        IMMessage message = MessageBuilder.createTextMessage("10000001", SessionTypeEnum.P2P, "Sent by my assistant");
        Map<String, Object> extension = new HashMap<>();
        // The "rAccId" remote extension names another account, and the test expects the message to
        // be filed under that account rather than under its sender.
        extension.put("rAccId", "10000002");
        message.setRemoteExtension(extension);

        // The sender here is 10000003, shown as "Assistant", which is neither the recipient nor
        // the account named in the extension.
        ChatTests.receive("10000003", "Assistant", message);

        MsgService service = NIMClient.getService(MsgService.class);
        // The real sender gets no conversation at all.
        assertNull(service.queryRecentContact("10000003", SessionTypeEnum.P2P));
        RecentContact real = service.queryRecentContact("10000002", SessionTypeEnum.P2P);
        assertEquals("Sent by my assistant", real.getContent());
        // A single delivered message leaves exactly one unread in the redirected conversation.
        assertEquals(1, real.getUnreadCount());
    }

    @Test
    public void anAnalyticsMessageIsRecordedNotShown() throws Exception {
        ChatTests.openMessages("10000001", "123456");
        AnalyticsAttachment event = new AnalyticsAttachment();
        event.name = "chat_promo_seen";
        event.params = new HashMap<>();

        ChatTests.receive("10000002", "Priya", "10000001", event);

        // The analytics event must not create a conversation with its sender.
        assertNull(NIMClient.getService(MsgService.class).queryRecentContact("10000002", SessionTypeEnum.P2P));
    }
}
