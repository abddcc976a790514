/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud can't be had here: a small
 * in-memory IM with the members the app calls. Logins are checked against the accounts that the IM
 * cloud (com.netease.nimlib.cloud.NimCloud) knows; messages and call signalling go through that cloud,
 * where another account's messages and calls can be made. Results reach callbacks and observers on
 * the main thread.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.impl.AuthServiceImpl;
import com.netease.nimlib.impl.MixPushServiceImpl;
import com.netease.nimlib.impl.MsgServiceImpl;
import com.netease.nimlib.impl.NimSession;
import com.netease.nimlib.impl.SdkLifecycleImpl;
import com.netease.nimlib.impl.SignallingServiceImpl;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        AuthServiceImpl auth = new AuthServiceImpl();
        MsgServiceImpl msg = new MsgServiceImpl();
        SignallingServiceImpl signalling = new SignallingServiceImpl();
        SERVICES.put(AuthService.class, auth);
        SERVICES.put(AuthServiceObserver.class, auth);
        SERVICES.put(MsgService.class, msg);
        SERVICES.put(MsgServiceObserve.class, msg);
        SERVICES.put(SignallingService.class, signalling);
        SERVICES.put(SignallingServiceObserver.class, signalling);
        SERVICES.put(MixPushService.class, new MixPushServiceImpl());
        SERVICES.put(SdkLifecycleObserver.class, new SdkLifecycleImpl());
    }

    private NIMClient() {
    }

    /** Starts the SDK with its options (the app passes no login info: it logs in through AuthService). */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimSession.init(context.getApplicationContext(), options);
    }

    public static StatusCode getStatus() {
        return NimSession.status;
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(SERVICES.get(service));
    }

    /** Whether the SDK posts its own status-bar notifications for received messages. */
    public static void toggleNotification(boolean on) {
        NimSession.notificationsOn = on;
    }

    public static void updateStrings(NimStrings strings) {
        NimSession.strings = strings;
    }
}
