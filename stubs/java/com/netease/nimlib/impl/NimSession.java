/* Stand-in for the NetEase NIM SDK (see NIMClient): the logged-in account of this client. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.StatusCode;

public final class NimSession {
    public static volatile StatusCode status = StatusCode.UNLOGIN;
    public static volatile String account;

    private NimSession() {
    }
}
