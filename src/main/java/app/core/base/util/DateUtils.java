package app.core.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats instants with a pattern of {@link SimpleDateFormat}, in the device's time zone.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getNowString(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }
}
