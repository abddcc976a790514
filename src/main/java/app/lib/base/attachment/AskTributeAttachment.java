/*
 * A custom IM attachment that lists the gifts the other party asks for; toJson packs it under the
 * gift-request type.
 */
package app.lib.base.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

import app.chat.attachment.CustomAttachmentParser;
import app.chat.model.GiftItem;

/** The other party asks for one of these gifts. */
public class AskTributeAttachment implements MsgAttachment {
    public List<GiftItem> gifts;

    /**
     * Returns the list as held, not a copy.
     */
    public List<GiftItem> getGifts() {
        return gifts;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_GIFT_REQUEST, this);
    }
}
