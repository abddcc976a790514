/* Stand-in for the NetEase NIM SDK (see NIMClient): login against the IM cloud's accounts. */
package com.netease.nimlib.impl;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class AuthServiceImpl implements AuthService, AuthServiceObserver {
    /** The SDK's code for a wrong account or token. */
    public static final int CODE_PWD_ERROR = 302;

    /** On success the account's messages that arrived while it was away are delivered. */
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        MainThreadFuture<LoginInfo> future = new MainThreadFuture<>();
        // a login replaces the account at once: it does not pass through UNLOGIN
        NimSession.account = null;
        NimSession.setStatus(StatusCode.LOGINING);
        if (NimCloud.checkToken(info.getAccount(), info.getToken())) {
            NimSession.account = info.getAccount();
            NimSession.setStatus(StatusCode.LOGINED);
            future.succeed(info);
            NimCloud.deliverWaiting(info.getAccount());
        } else {
            NimSession.setStatus(StatusCode.PWD_ERROR);
            future.fail(CODE_PWD_ERROR);
        }
        return future;
    }

    /** The status observers are not told: they hear what befalls the connection, not the app's own logout. */
    @Override
    public void logout() {
        NimSession.account = null;
        NimSession.status = StatusCode.UNLOGIN;
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimSession.STATUS_OBSERVERS.register(observer, register);
    }
}
