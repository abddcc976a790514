/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud can't be had here: a small
 * in-memory IM with the members the app calls. Logins are checked against the accounts that the IM
 * cloud (com.netease.nimlib.cloud.NimCloud) knows; results reach callbacks on the main thread.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.impl.AuthServiceImpl;
import com.netease.nimlib.impl.NimSession;
import com.netease.nimlib.sdk.auth.AuthService;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(AuthService.class, new AuthServiceImpl());
    }

    private NIMClient() {
    }

    public static StatusCode getStatus() {
        return NimSession.status;
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(SERVICES.get(service));
    }
}
