package app.api.model.session;

/**
 * Page of hosts a VIP user can call.
 */
public class SessionRange {
    public int page;
    public int size;

    public SessionRange(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
