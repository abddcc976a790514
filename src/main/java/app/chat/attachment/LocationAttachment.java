package app.chat.attachment;

/** A gift message, as the message list names it. */
public class LocationAttachment extends app.lib.base.attachment.GiftAttachment {
}
