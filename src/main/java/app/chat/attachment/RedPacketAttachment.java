package app.chat.attachment;

/** A red-packet note: a text sent as a custom message. */
public class RedPacketAttachment extends app.lib.base.attachment.TextAttachment {
}
