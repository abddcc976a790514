package app.client.common.core.net.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The chain's slot for parameters common to every request; the protocol has none beyond the
 * headers that HeaderInterceptor sets, so the request goes on unchanged.
 */
public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
