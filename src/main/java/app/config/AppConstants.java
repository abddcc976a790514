package app.config;

/**
 * The SDK keys (IM app key, RTC app id) and the legal pages, which the backend serves.
 */
public class AppConstants {
    public static String apiKey = "quavarix-im";

    public static String apiSecret = "quavarix-rtc";

    public static String termsUrl = HttpConstants.API_URL + "terms";

    public static String privacyUrl = HttpConstants.API_URL + "privacy";
}
