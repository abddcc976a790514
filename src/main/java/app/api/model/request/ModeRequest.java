package app.api.model.request;

/**
 * Retention-dialog text request for a store page.
 */
public class ModeRequest {
    public int mode;

    public ModeRequest(int mode) {
        this.mode = mode;
    }

    /** The diamond store's text. */
    public static ModeRequest one() {
        return new ModeRequest(1);
    }

    /** The VIP store's text. */
    public static ModeRequest two() {
        return new ModeRequest(2);
    }
}
