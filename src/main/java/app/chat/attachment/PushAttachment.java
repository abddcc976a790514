package app.chat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A push from the server, shown as a notification only: its avatar, and where a tap leads
 * (target "chat": the conversation with account; "main": the main screen).
 */
public class PushAttachment implements MsgAttachment {
    public String action;
    public String avatarUrl;
    public String target;
    public String account;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getTarget() {
        return target;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_PUSH, this);
    }
}
