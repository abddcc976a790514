package app.chat.attachment;

/** A private picture, as the message list names it. */
public class StickerAttachment extends app.lib.base.attachment.PrivatePicAttachment {
}
