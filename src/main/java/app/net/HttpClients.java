/*
 * Lazily builds the two OkHttp clients used by ApiClients, each guarded by double-checked locking
 * on the HttpClients class. Both clients use the same application interceptor order: logging,
 * headers, authorization, common, then encryption. Both also add a user-agent network interceptor
 * and a fresh in-memory cookie jar. The default client also runs TimeoutInterceptor just before
 * encryption and uses 10000 ms timeouts. The short-timeout client has no TimeoutInterceptor and
 * fixed 5000 ms timeouts. Application interceptors change the request in the order they are added,
 * so EncryptInterceptor sees the body after every earlier interceptor has changed it.
 */
package app.net;

import android.util.Log;

import app.client.common.core.net.intercept.CommonInterceptor;
import app.net.intercept.EncryptInterceptor;
import app.net.intercept.HeaderInterceptor;
import app.net.intercept.MemoryCookieJar;
import app.net.intercept.ParamAuthInterceptor;
import app.net.intercept.TimeoutInterceptor;
import app.client.common.core.net.intercept.UserAgentInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

public class HttpClients {

    /**
     * Default client timeouts in milliseconds; TimeoutInterceptor falls back to these whenever a
     * request carries no override header.
     */
    public static final int READ_TIMEOUT_MS = 10_000;
    public static final int WRITE_TIMEOUT_MS = 10_000;
    public static final int CONNECT_TIMEOUT_MS = 10_000;

    public static OkHttpClient defaultClient;
    public static OkHttpClient shortTimeoutClient;

    /**
     * Constructing this holder always throws; the clients are reached only through the static
     * getters.
     */
    public HttpClients() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static OkHttpClient getDefaultClient() {
        if (null == defaultClient) {
            synchronized (HttpClients.class) {
                if (null == defaultClient) {
                    //http请求日志
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(@NotNull String message) {
                            Log.d("okhttp", message);
                        }
                    });
                    // At level NONE the logger is installed but writes nothing; raising the level
                    // would send request and response logs to Logcat under the tag okhttp.
                    logging.setLevel(HttpLoggingInterceptor.Level.NONE);

                    // Each client gets its own MemoryCookieJar, so cookies stored by this client
                    // are not seen by the short-timeout client, and the reverse is also true.
                    defaultClient = new OkHttpClient.Builder()
                            .addInterceptor(logging)
                            .addInterceptor(new HeaderInterceptor())
                            .addInterceptor(new ParamAuthInterceptor())
                            .addInterceptor(new CommonInterceptor())
                            .addInterceptor(new TimeoutInterceptor())
                            .addInterceptor(new EncryptInterceptor())
                            .addNetworkInterceptor(new UserAgentInterceptor())
                            .cookieJar(new MemoryCookieJar())
                            .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .writeTimeout(WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }

        return defaultClient;
    }

    public static OkHttpClient getShortTimeoutClient() {
        if (null == shortTimeoutClient) {
            synchronized (HttpClients.class) {
                if (null == shortTimeoutClient) {
                    //http请求日志
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(@NotNull String message) {
                            Log.d("okhttp", message);
                        }
                    });
                    logging.setLevel(HttpLoggingInterceptor.Level.NONE);

                    // Because this client has no TimeoutInterceptor, the CONNECT_TIMEOUT,
                    // READ_TIMEOUT and WRITE_TIMEOUT headers do not change its 5000 ms limits and
                    // are sent on as ordinary headers.
                    shortTimeoutClient = new OkHttpClient.Builder()
                            .addInterceptor(logging)
                            .addInterceptor(new HeaderInterceptor())
                            .addInterceptor(new ParamAuthInterceptor())
                            .addInterceptor(new CommonInterceptor())
                            .addInterceptor(new EncryptInterceptor())
                            .addNetworkInterceptor(new UserAgentInterceptor())
                            .cookieJar(new MemoryCookieJar())
                            .connectTimeout(5000, TimeUnit.MILLISECONDS)
                            .readTimeout(5000, TimeUnit.MILLISECONDS)
                            .writeTimeout(5000, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }

        return shortTimeoutClient;
    }
}
