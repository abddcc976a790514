package app.client.common.core.net.intercept;

import java.io.IOException;

import app.net.agent.UserAgent;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor: the request that goes on the wire carries the app's User-Agent.
 */
public class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", UserAgent.getInstance().getUserAgent()).build());
    }
}
