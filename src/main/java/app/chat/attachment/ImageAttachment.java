package app.chat.attachment;

/** A private picture, as the notifications name it. */
public class ImageAttachment extends StickerAttachment {
}
