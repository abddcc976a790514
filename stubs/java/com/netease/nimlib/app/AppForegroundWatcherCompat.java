/* Stand-in for the NetEase NIM SDK (see NIMClient): whether the app shows any activity. */
package com.netease.nimlib.app;

import com.netease.nimlib.impl.NimSession;

public final class AppForegroundWatcherCompat {
    private AppForegroundWatcherCompat() {
    }

    /** True while no activity of the app is started (counted since NIMClient.init). */
    public static boolean isBackground() {
        return NimSession.startedActivities <= 0;
    }
}
