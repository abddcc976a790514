package app.chat.attachment;

/** A request for a gift, as the message filter names it. */
public class RequestGiftAttachment extends CardAttachment {
}
