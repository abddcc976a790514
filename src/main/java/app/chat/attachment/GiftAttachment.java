package app.chat.attachment;

/** A gift message, as the notifications name it. */
public class GiftAttachment extends LocationAttachment {
}
