/*
 * Attaches the stored user token as Authorization and lets a single Param-Authorization header
 * change that per request. OPEN keeps the default authorization, CLOSE removes it, and in both
 * cases the marker header itself is removed. Any other value stays on the request and leaves
 * Authorization as set.
 */
package app.net.intercept;

import android.text.TextUtils;

import app.browser.UserManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p> Title: 请求头授权切换专用拦截器 （默认授权、指定授权、取消授权）
 * </p>
 */
public class ParamAuthInterceptor implements Interceptor {

    /**
     * Get parameter Authorization.
     *
     * @param request OkHttp Request
     * @return the Param-Authorization header value, or null if absent
     */
    private String getParamAuthorization(Request request) {
        String paramAuthorization;

        List<String> values = request.headers("Param-Authorization");

        // No such header gives null. Two or more throw IllegalArgumentException out of intercept
        // before the request is sent.
        if (null == values || values.size() == 0) {
            paramAuthorization = null;
        } else if (values.size() > 1) {
            throw new IllegalArgumentException(
                    String.format("Only one %s in the headers", "Param-Authorization"));
        } else {
            paramAuthorization = request.header("Param-Authorization");
        }

        return paramAuthorization;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = chain.request().newBuilder();

        String defAuthToken = UserManager.getInstance().getToken();

        // header replaces any Authorization the caller set, so a caller's own Authorization
        // survives only when the token is empty and Param-Authorization is not CLOSE.
        if (!TextUtils.isEmpty(defAuthToken)) {
            builder.header("Authorization", defAuthToken);
        }

        // 处理指定头部
        // 指定头部：优先级高于上面的默认头部
        String paramAuthorization = this.getParamAuthorization(request);

        // Matching is exact and case-sensitive, so lower-case open or close is not recognised and
        // is sent on unchanged.
        if (null != paramAuthorization && paramAuthorization.equals("OPEN")) {
            // 移除指定头部，前面已经拿到
            builder.removeHeader("Param-Authorization");
        } else if (null != paramAuthorization && paramAuthorization.equals("CLOSE")) {
            // 移除默认请求头
            builder.removeHeader("Authorization");
            // 移除指定头部，前面已经拿到
            builder.removeHeader("Param-Authorization");

        }

        return chain.proceed(builder.build());
    }
}
