/*
 * Receives Retrofit's asynchronous result for a MyCallAdapter call and moves it to the main
 * thread. There, SuccessTask or FailureTask checks the lifecycle state and dispatches to the
 * ApiCallback. It carries the call adapter, the optional LifecycleOwner and the callback that
 * those tasks read.
 */
package com.quavarix.module_common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnqueueCallback  implements Callback{
    public final ErrorHandlingCallAdapter.MyCallAdapter callAdapter;
    public final LifecycleOwner owner;
    public final ErrorHandlingCallAdapter.ApiCallback callback;

    public EnqueueCallback(final ErrorHandlingCallAdapter.MyCallAdapter callAdapter,final LifecycleOwner owner, final ErrorHandlingCallAdapter.ApiCallback callback) {
        this.callAdapter = callAdapter;
        this.owner = owner;
        this.callback = callback;
    }


    /**
     * A new main-looper Handler posts the task whatever thread Retrofit used, so ApiCallback
     * methods run on the main thread.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        //结果切回主线程处理
        new Handler(Looper.getMainLooper()).post(new FailureTask(this,throwable));
    }

    @Override
    public void onResponse(Call call, Response response) {
        //结果切回主线程处理
        new Handler(Looper.getMainLooper()).post(new SuccessTask(this,response));
    }
}
