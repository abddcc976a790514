/*
 * Stores cookies in an in-memory map keyed by host behind synchronized methods, so they are lost
 * when the process ends.
 */
package app.net.intercept;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class MemoryCookieJar implements CookieJar {

    public final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url.host());
        return null == cookies ? new ArrayList<>() : cookies;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Each response replaces the whole list stored for its host instead of merging with it.
        // Loading matches by host alone, without checking path or expiry.
        cookieStore.put(url.host(), cookies);
    }
}
