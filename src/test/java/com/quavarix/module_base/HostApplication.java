package com.quavarix.module_base;

import com.android.billingclient.cloud.PlayCloud;
import com.netease.nimlib.cloud.NimCloud;
import com.paytm.pgsdk.cloud.PaytmCloud;
import com.quavarix.module_chat.ChatProcess;
import com.quavarix.module_main.activity.SplashActivity;

import org.robolectric.Shadows;

import java.io.IOException;
import java.lang.reflect.Field;

import app.browser.UserManager;
import app.core.base.util.ClickUtils;

import backend.BackendServer;
import io.agora.rtc.cloud.RtcCloud;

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
        // this device has no Google Play services: the advertising-id service can't be bound
        Shadows.shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        try { // the double-tap guard remembers no tap of a former process (whose clock ran on)
            Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -ClickUtils.MIN_INTERVAL_MS);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ChatProcess.reset();
        NimCloud.reset();
        RtcCloud.reset();
        PlayCloud.reset();
        PaytmCloud.reset();
        try {
            BackendServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        UserManager.getInstance().loadUser(); // the signed-in user of a new process: none, its storage is fresh
    }
}
