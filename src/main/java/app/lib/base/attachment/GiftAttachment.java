package app.lib.base.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.chat.attachment.CustomAttachmentParser;

/** A gift given in the conversation: its name, icon, id, price, a description and its animation. */
public class GiftAttachment implements MsgAttachment {
    public String giftName;
    public String iconUrl;
    public long giftId;
    public int price;
    public int source;
    public long parentId;
    public String description;
    public String content;
    public String svgaUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_GIFT, this);
    }
}
