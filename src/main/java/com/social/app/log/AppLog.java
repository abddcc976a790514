package com.social.app.log;

import android.util.Log;

/**
 * Trace of the call flow: each step with the screen or component that reached it, a code and details.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String event, int code, String detail) {
        Log.i(tag, event + " [" + code + "] " + detail);
    }
}
