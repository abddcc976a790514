package app.lib.base.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.chat.attachment.CustomAttachmentParser;

/** A private picture; a locked one is shown after its price in diamonds is paid. */
public class PrivatePicAttachment implements MsgAttachment {
    public String picUrl;
    public boolean locked;
    public int price;

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getPrice() {
        return price;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_PRIVATE_PICTURE, this);
    }
}
