package app.chat.attachment;

/** An incoming strategy call, as the message list and the call launcher name it. */
public class FakeVideoAttachment extends app.lib.base.attachment.FakeVideoAttachment {
    public String getVideoUrl() {
        return videoUrl;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
