package app.chat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** The other party's location, shown on a map to those it is unlocked for. */
public class NotifyAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_MAP, this);
    }
}
