/* Stand-in for the NetEase NIM SDK (see NIMClient): the IM connection state. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED, KICKOUT, PWD_ERROR;

    /** True when the SDK will not log in again by itself (kicked out or wrong token). */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
