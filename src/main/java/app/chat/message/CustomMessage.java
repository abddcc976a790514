package app.chat.message;

import app.chat.attachment.GiftAttachment;

/** A gift the server accepted, sent on as a gift message: the fields of its ArticleDetail. */
public class CustomMessage extends GiftAttachment {
    public CustomMessage(String title, String coverUrl, long id, int level, int source, long parentId,
                         String summary, String content, String description) {
        giftName = title;
        iconUrl = coverUrl;
        giftId = id;
        price = level;
        this.source = source;
        this.parentId = parentId;
        this.description = summary;
        this.content = content;
        svgaUrl = description;
    }
}
