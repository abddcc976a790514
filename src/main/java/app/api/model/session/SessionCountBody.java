package app.api.model.session;

/**
 * Banners shown at a position (1 = VIP page, 2 = conversation list).
 */
public class SessionCountBody {
    public int position;

    public SessionCountBody(int position) {
        this.position = position;
    }
}
