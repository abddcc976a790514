package app.chat.notify;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import app.browser.ItemLoader;
import app.response.session.TokenStatus;

/** Sends the app's own messages: greetings, and messages that only VIP users may send. */
public class MessageSender {
    private static final MessageSender INSTANCE = new MessageSender();

    public static MessageSender getInstance() {
        return INSTANCE;
    }

    /**
     * A greeting to account: the text, with the receiver's tag and the greeting's id in its remote
     * extension. Nothing is sent without a text.
     */
    public void sendTransformedText(Context context, String account, String tag, String text, String sayHiId) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        Map<String, Object> extension = new HashMap<>();
        extension.put("tag", tag);
        extension.put("sayHiId", sayHiId);
        message.setRemoteExtension(extension);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    /**
     * Sends the message to account; with checkVip it goes only when the user is VIP, and otherwise
     * the VIP store opens.
     */
    public void sendWithVipCheck(IMMessage message, String account, boolean checkVip, Context context) {
        if (!checkVip) {
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            return;
        }
        ItemLoader.getInstance().load(new ItemLoader.LoadCallback() {
            @Override
            public void onLoaded(TokenStatus status) {
                if (status.vip) {
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                } else {
                    ARouter.getInstance().build("/user/login/vip/activity").navigation(context);
                }
            }
        });
    }

    /** Removes the message's conversation from the conversation list. */
    public static void deleteConversation(IMMessage message) {
        NIMClient.getService(MsgService.class).deleteRecentContact2(message.getSessionId(), SessionTypeEnum.P2P);
    }
}
