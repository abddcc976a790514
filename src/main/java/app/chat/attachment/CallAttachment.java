package app.chat.attachment;

/** An incoming strategy call, as the notifications and the call launcher name it. */
public class CallAttachment extends FakeVideoAttachment {
}
