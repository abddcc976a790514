/* Stand-in for the NetEase NIM SDK (see NIMClient): the account and token of an IM login. */
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    /** The app key and client type select an app and device kind in the cloud; one app is served here. */
    public LoginInfo(String account, String token, String appKey, int customClientType) {
        this(account, token);
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
