package com.quavarix.module_base;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.quavarix.module_main.activity.SplashActivity;

import java.io.IOException;

import backend.BackendServer;

/**
 * The app as Robolectric hosts it (robolectric.properties): before MyApplication starts, the host does what a
 * device would: it hands ARouter its route list and starts the process with fresh static state; the backend
 * replacement runs on a free loopback port, with fresh state, and the app's base URL setting points at it.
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
        try {
            BackendServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
