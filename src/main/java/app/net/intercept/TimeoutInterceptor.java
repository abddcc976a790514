/*
 * Lets a single request override the chain's connect, read and write timeouts, given in
 * milliseconds, through the CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers.
 */
package app.net.intercept;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();

        String connectNew = request.header("CONNECT_TIMEOUT");
        String readNew = request.header("READ_TIMEOUT");
        String writeNew = request.header("WRITE_TIMEOUT");

        // A missing or empty header keeps the chain's value. For example, READ_TIMEOUT: 30000 on
        // the default client gives a 30000 ms read timeout, while connect and write stay at 10000
        // ms. A non-numeric value throws NumberFormatException, and the headers are not removed
        // before sending.
        int connectTimeoutNew = TextUtils.isEmpty(connectNew) ? connectTimeout : Integer.valueOf(connectNew);
        int readTimeoutNew = TextUtils.isEmpty(readNew) ? readTimeout : Integer.valueOf(readNew);
        int writeTimeoutNew = TextUtils.isEmpty(writeNew) ? writeTimeout : Integer.valueOf(writeNew);
        return chain.withConnectTimeout(connectTimeoutNew, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeoutNew, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeoutNew, TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}
