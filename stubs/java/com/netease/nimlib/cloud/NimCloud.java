/*
 * Stand-in for the NetEase NIM cloud (see com.netease.nimlib.sdk.NIMClient), server side: the IM
 * accounts and their tokens. The app's backend (here the backend replacement) registers an account
 * when it hands out a token; the client's login is checked against it.
 */
package com.netease.nimlib.cloud;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class NimCloud {
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private NimCloud() {
    }

    public static void registerAccount(String account, String token) {
        TOKENS.put(account, token);
    }

    public static boolean checkToken(String account, String token) {
        return account != null && token != null && Objects.equals(TOKENS.get(account), token);
    }
}
