package app.lib.base.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.chat.attachment.CustomAttachmentParser;

/** A text sent as a custom message (a red-packet note). */
public class TextAttachment implements MsgAttachment {
    public String text;

    public String getText() {
        return text;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_TEXT, this);
    }
}
