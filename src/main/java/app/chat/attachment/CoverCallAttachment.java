package app.chat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** An incoming call that plays a recorded cover video (videoName in the video folder, else videoUrl). */
public class CoverCallAttachment implements MsgAttachment {
    public String videoName;
    public String videoUrl;
    public int duration;

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_COVER_CALL, this);
    }
}
