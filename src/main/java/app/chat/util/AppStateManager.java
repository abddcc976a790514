package app.chat.util;

/** Set while a message notification or banner is being shown. */
public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private boolean suppressed;
    private boolean idle;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public void clearSuppressed() {
        suppressed = false;
    }
}
