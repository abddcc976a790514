package app.chat.attachment;

/** A private picture was unlocked, as the notifications name it. */
public class UnlockPicAttachment extends TipAttachment {
}
