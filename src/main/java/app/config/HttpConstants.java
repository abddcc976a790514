package app.config;

/**
 * The backend's address. The base URL (it must end with "/") is a setting: the system property
 * {@value #BASE_URL_PROPERTY}, by default the backend on this machine. The web bridge hands out
 * the same value.
 */
public class HttpConstants {
    public static final String BASE_URL_PROPERTY = "quavarix.api.url";

    public static String API_URL = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/");
}
