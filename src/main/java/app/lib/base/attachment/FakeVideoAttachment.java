package app.lib.base.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.chat.attachment.CustomAttachmentParser;

/**
 * An incoming "strategy" call: callType 1 is a voice call, anything else a video call; with a
 * videoUrl the call plays that recording for duration seconds.
 */
public class FakeVideoAttachment implements MsgAttachment {
    public int callType;
    public String videoUrl;
    public int duration;

    public int getCallType() {
        return callType;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_CALL, this);
    }
}
