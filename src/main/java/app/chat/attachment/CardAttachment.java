package app.chat.attachment;

/** A request for a gift, as the message list names it. */
public class CardAttachment extends app.lib.base.attachment.AskTributeAttachment {
}
