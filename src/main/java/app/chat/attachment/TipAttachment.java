package app.chat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A tip in the conversation: a private picture was unlocked. */
public class TipAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_PICTURE_UNLOCKED, this);
    }
}
