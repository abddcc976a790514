package app.chat.notify;

import android.content.Context;

import com.netease.nimlib.app.AppForegroundWatcherCompat;

/** The application context of the chat module. */
public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    /** Nothing in the app reads the context back. */
    public void setContext(Context context) {
    }

    /** Whether the app shows no screen. */
    public boolean isNotConnected() {
        return AppForegroundWatcherCompat.isBackground();
    }
}
