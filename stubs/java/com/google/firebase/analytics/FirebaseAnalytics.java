/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics; not served by Maven Central, and its
 * collection service can't be had here): checks each event as Firebase does (name of 1 to 40 letters,
 * digits and underscores, starting with a letter) and writes the valid ones to the log; nothing is sent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            Log.w("FA", "Invalid event name, dropped: " + name);
            return;
        }
        Log.i("FA", "Logging event: " + name + ", params: " + params);
    }
}
