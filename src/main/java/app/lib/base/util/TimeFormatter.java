package app.lib.base.util;

import java.util.Calendar;

import app.core.base.util.DateUtils;

/**
 * Message times: the clock time for today, the date for older ones (with the year only when it differs).
 * The conversation list shows the date alone; a chat shows the date with the clock time.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long millis, boolean listStyle) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        if (sameYear && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return DateUtils.format(millis, "HH:mm");
        }
        String date = sameYear ? "MM-dd" : "yyyy-MM-dd";
        return DateUtils.format(millis, listStyle ? date : date + " HH:mm");
    }
}
