package app.chat.util;

/** Told while a message notification or banner is being shown; nothing in the app reads it back. */
public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void setSuppressed(boolean suppressed) {
    }

    public void setIdle(boolean idle) {
    }

    public void clearSuppressed() {
    }
}
