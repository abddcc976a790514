/* Stand-in for the NetEase NIM SDK (see NIMClient): login against the IM cloud's accounts. */
package com.netease.nimlib.impl;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class AuthServiceImpl implements AuthService {
    /** The SDK's code for a wrong account or token. */
    public static final int CODE_PWD_ERROR = 302;

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        MainThreadFuture<LoginInfo> future = new MainThreadFuture<>();
        if (NimCloud.checkToken(info.getAccount(), info.getToken())) {
            NimSession.account = info.getAccount();
            NimSession.status = StatusCode.LOGINED;
            future.succeed(info);
        } else {
            NimSession.status = StatusCode.PWD_ERROR;
            future.fail(CODE_PWD_ERROR);
        }
        return future;
    }

    @Override
    public void logout() {
        NimSession.account = null;
        NimSession.status = StatusCode.UNLOGIN;
    }
}
