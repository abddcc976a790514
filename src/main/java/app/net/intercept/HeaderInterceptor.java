/*
 * Adds the same four identification headers to every request before passing it on.
 */
package app.net.intercept;

import android.os.Build;

import app.adid.AdIdHolder;
import app.net.agent.UserAgent;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p> Title: 请求头拦截器
 * </p>
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        // header replaces any value already set under the same name, so these values always
        // override headers that callers set themselves.
        builder.header("User-Agent", UserAgent.getInstance().getUserAgent());
        //广告ID
        builder.header("X-Aaid", AdIdHolder.getAdId());
        //设备型号
        builder.header("X-Phone-Model", Build.MODEL);
        //系统语言
        builder.header("lang", Locale.getDefault().getLanguage());
        return chain.proceed(builder.build());
    }
}
