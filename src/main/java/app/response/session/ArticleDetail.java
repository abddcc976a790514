package app.response.session;

/**
 * A gift the server has accepted: its name (title), icon (coverUrl), id, level, source, parentId,
 * summary, content, and the animation to play (description, an SVGA URL). The chat sends it on as a
 * gift message.
 */
public class ArticleDetail {
    public String title;
    public String coverUrl;
    public long id;
    public int level;
    public int source;
    public long parentId;
    public String summary;
    public String content;
    public String description;
}
