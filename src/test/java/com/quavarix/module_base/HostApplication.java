package com.quavarix.module_base;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.quavarix.module_main.activity.SplashActivity;

/**
 * The app as Robolectric hosts it (robolectric.properties): before MyApplication starts, the host does what a
 * device would: it hands ARouter its route list and starts the process with fresh static state.
 */
public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            ARouterTestSupport.seedRouteCache(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SplashActivity.firstLaunch = true;
        NIMClient.getService(AuthService.class).logout();
        super.onCreate();
    }
}
