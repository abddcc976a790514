package app.chat.attachment;

/** An incoming cover-video call, as the notifications name it. */
public class VideoCallAttachment extends CoverCallAttachment {
}
