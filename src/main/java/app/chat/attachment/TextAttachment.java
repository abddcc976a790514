package app.chat.attachment;

/** The text custom message as the notifications name it. */
public class TextAttachment extends RedPacketAttachment {
}
