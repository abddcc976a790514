/*
 * Page number and page size for one page of notifications.
 */
package app.api.model.request;

/**
 * Notification page request.
 */
public class PageRequest {
    public int page;
    public int size;

    public PageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
