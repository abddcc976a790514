package app.api.model.request;

/**
 * Page of a user's photos or videos.
 */
public class SpanRequest {
    public int page;
    public int size;
    public String userStringId;

    public SpanRequest(int page, int size, String userStringId) {
        this.page = page;
        this.size = size;
        this.userStringId = userStringId;
    }
}
