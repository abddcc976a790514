/* Stand-in for the NetEase NIM SDK (see NIMClient): a pending call whose outcome reaches a callback. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
