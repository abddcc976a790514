/* Stand-in for the NetEase NIM SDK (see NIMClient): a call's outcome, handed to its callback on the main thread. */
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class MainThreadFuture<T> implements AbortableFuture<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RequestCallback<T> callback;
    private boolean aborted;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public synchronized boolean abort() {
        aborted = true;
        return true;
    }

    public void succeed(T result) {
        MAIN.post(() -> {
            RequestCallback<T> cb = target();
            if (cb != null) {
                cb.onSuccess(result);
            }
        });
    }

    public void fail(int code) {
        MAIN.post(() -> {
            RequestCallback<T> cb = target();
            if (cb != null) {
                cb.onFailed(code);
            }
        });
    }

    private synchronized RequestCallback<T> target() {
        return aborted ? null : callback;
    }
}
