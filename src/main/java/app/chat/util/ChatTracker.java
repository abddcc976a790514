package app.chat.util;

import android.content.Context;

/** Chat analytics: events go through AnalyticsTracker, so there is nothing to set up. */
public class ChatTracker {
    private static final ChatTracker INSTANCE = new ChatTracker();

    public static ChatTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
