package app.core.library.util;

import android.content.res.Resources;

/**
 * Density conversion without a context, from the system's display metrics.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    /** Pixels for a size in dp, rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
