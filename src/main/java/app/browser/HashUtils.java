package app.browser;

import okio.ByteString;

/**
 * Cache keys: the MD5 of a URL in lower-case hex, the name OkHttp's cache gives the files of that URL.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static String hash(String url) {
        return ByteString.encodeUtf8(url).md5().hex();
    }
}
