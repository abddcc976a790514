/*
 * Runs on the main thread after a transport failure and turns the Throwable into one ApiCallback
 * outcome. An IOException whose message is exactly "Socket closed" or "Canceled" counts as
 * cancellation. Any other IOException, including one with an empty or null message, becomes
 * CODE_NETWORK_ERROR, and any other Throwable becomes CODE_UNKNOWN_ERROR.
 */
package com.quavarix.module_common.api;

import android.text.TextUtils;

import java.io.IOException;

public class FailureTask implements Runnable{

    public final EnqueueCallback enqueueCallback;
    public final Throwable throwable;


    public FailureTask(final EnqueueCallback enqueueCallback, final Throwable throwable) {
        this.enqueueCallback = enqueueCallback;
        this.throwable = throwable;
    }
    @Override
    public void run() {
        // After ON_DESTROY nothing is reported, so the failure caused by the observer's own cancel
        // never reaches the callback.
        if (ErrorHandlingCallAdapter.MyCallAdapter.isDestroyed(enqueueCallback.callAdapter)){
            return;
        }
        // The request has ended, so the observer is detached and the owner's lifecycle no longer
        // refers to this adapter.
        ErrorHandlingCallAdapter.MyCallAdapter.stopObserving(enqueueCallback.callAdapter,enqueueCallback.owner);
        if (throwable instanceof IOException){
            if (!TextUtils.isEmpty(throwable.getMessage())){
                // Matching is exact and case-sensitive; a message such as "canceled" falls to the
                // network-error branch.
                if (throwable.getMessage().equals("Socket closed")
                        || throwable.getMessage().equals("Canceled")){
                    // call manual canceled(手动取消)
                    enqueueCallback.callback.onCancel();
                }else {
                    // network_error
                    enqueueCallback.callback.onError(-77582,throwable.getMessage());
                }
            }else {
                // network_error
                enqueueCallback.callback.onError(-77582,throwable.getMessage());
            }

        }else {
            //未知错误
            enqueueCallback.callback.onError(-77584,throwable.getMessage());
        }
        // Runs after whichever branch was taken, so it fires once per reported result.
        enqueueCallback.callback.onFinish();
    }
}
