/*
 * Holds a lazily created singleton that builds and caches the User-Agent string that
 * HeaderInterceptor puts on every request.
 */
package app.net.agent;

import android.os.Build;
import android.text.TextUtils;

import com.quavarix.module_base.MyApplication;

import app.core.base.util.AppUtils;

public class UserAgent {

    public static UserAgent instance;

    public String userAgent;

    public UserAgent() {
    }

    public static UserAgent getInstance() {
        if (null == instance) {
            synchronized (UserAgent.class) {
                if (null == instance) {
                    instance = new UserAgent();
                }
            }
        }

        return instance;
    }

    public String getUserAgent() {
        // The string is built once and then reused; for app name X and version 1.2 on Android 13
        // it reads flipped/X/1.2 (Android 13).
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "flipped" + "/" + AppUtils.getAppName(MyApplication.getContext()) + "/" + AppUtils.getVersionName(MyApplication.getContext()) + " (Android " + Build.VERSION.RELEASE + ")";
        }

        return userAgent;
    }
}
