/* Stand-in for the NetEase NIM SDK (see NIMClient): a call's outcome, handed to its callback on the main thread. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class MainThreadFuture<T> implements AbortableFuture<T> {
    private RequestCallback<T> callback;
    private boolean aborted;
    private boolean done;
    private boolean failed;
    private T result;
    private int code;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            deliver();
        }
    }

    /**
     * Aborting only sets a flag that keeps the callback from being called; the work already
     * started still runs to its end, whereas the SDK's abort cancels the request itself.
     */
    @Override
    public synchronized boolean abort() {
        aborted = true;
        return true;
    }

    public synchronized boolean isAborted() {
        return aborted;
    }

    public synchronized void succeed(T value) {
        result = value;
        done = true;
        deliver();
    }

    public synchronized void fail(int failure) {
        code = failure;
        failed = true;
        done = true;
        deliver();
    }

    private void deliver() {
        RequestCallback<T> cb = callback;
        if (cb == null || aborted) {
            return;
        }
        callback = null;
        T value = result;
        boolean isFailure = failed;
        int failure = code;
        NimSession.post(() -> {
            if (isAborted()) {
                return;
            }
            if (isFailure) {
                cb.onFailed(failure);
            } else {
                cb.onSuccess(value);
            }
        });
    }
}
