package com.quavarix.module_common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import x.d_2;
import x.f_2;
import x.t_2;

/**
 * This class turns both call results into tasks posted to the main looper, so ApiCallback methods
 * and the destroyed check run on the main thread.
 */
public class EnqueueCallback  implements f_2{
    public final ErrorHandlingCallAdapter.MyCallAdapter callAdapter;
    public final LifecycleOwner owner;
    public final ErrorHandlingCallAdapter.ApiCallback callback;

    public EnqueueCallback(final ErrorHandlingCallAdapter.MyCallAdapter callAdapter,final LifecycleOwner owner, final ErrorHandlingCallAdapter.ApiCallback callback) {
        this.callAdapter = callAdapter;
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void a(d_2 call, Throwable throwable) {
        //结果切回主线程处理
        new Handler(Looper.getMainLooper()).post(new FailureTask(this,throwable));
    }

    @Override
    public void b(d_2 call, t_2 response) {
        //结果切回主线程处理
        new Handler(Looper.getMainLooper()).post(new SuccessTask(this,response));
    }
}
