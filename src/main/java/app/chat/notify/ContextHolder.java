package app.chat.notify;

import android.content.Context;

import com.netease.nimlib.app.AppForegroundWatcherCompat;

/** The application context of the chat module. */
public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    private Context context;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Whether the app shows no screen. */
    public boolean isNotConnected() {
        return AppForegroundWatcherCompat.isBackground();
    }
}
