package app.core.base.util;

import android.os.SystemClock;

/**
 * Guards click handlers against double taps.
 */
public final class ClickUtils {
    /** Taps closer together than this count as one. */
    public static final long MIN_INTERVAL_MS = 500;

    private static long lastClickTime = -MIN_INTERVAL_MS;

    private ClickUtils() {
    }

    /**
     * True when this tap follows the last accepted one within {@link #MIN_INTERVAL_MS}; the caller
     * then ignores it. A tap that is let through starts a new interval.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
