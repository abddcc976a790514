/*
 * Lets Retrofit service methods return LifecycleCall<T>: CallAdapterFactory wraps each Retrofit
 * Call in a MyCallAdapter. Its enqueue registers a lifecycle observer and hands an EnqueueCallback
 * to Retrofit. When the owner reaches ON_DESTROY, the observer marks the adapter destroyed and
 * cancels the call, and the result tasks then skip every callback. Otherwise those tasks remove
 * the observer and report success, error or cancel, then finish. The factory has to be added to
 * the Retrofit builder for these return types to resolve.
 */
package com.quavarix.module_common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 将 Call 包装为绑定生命周期（ON_DESTROY 时取消请求）并统一处理错误码的 LifecycleCall。
 */
public final class ErrorHandlingCallAdapter {

    /**
     * Codes handed to ApiCallback.onError for failures detected locally rather than in the
     * response body; FailureTask and SuccessTask pass the same values as literals, so both must
     * change together with these.
     */
    public static final int CODE_HTTP_ERROR=-77581;
    public static final int CODE_NETWORK_ERROR=-77582;
    public static final int CODE_TIMEOUT=-77583;
    public static final int CODE_UNKNOWN_ERROR=-77584;

    /**
     * For a call not destroyed, exactly one of onSuccess, onError or onCancel runs, followed by
     * onFinish, all on the main thread.
     */
    public interface ApiCallback<T> {
        void onSuccess(Response<T> response);
        void onError(int status, String message);
        void onCancel();
        void onFinish();
    }
    public interface LifecycleCall<T> {
        /**
         * Asynchronously send the request and notify {@code callback} of its response or failure.
         */
        void enqueue(LifecycleOwner lifecycleOwner, ApiCallback<T> callback);
        /**
         * Passes no owner, so no observer is added and destroyed is never set; the call is not
         * cancelled by any lifecycle.
         */
        void enqueue(ApiCallback<T> callback);
        /** Cancels the request, if possible. */
        void cancel();

        /** Create a new, identical call to this one which can be enqueued or executed. */
        LifecycleCall<T> clone();
        /** The original HTTP request. */
        Request request();
    }
    public static class MyCallAdapter<T> implements LifecycleCall<T> {
        public final Call<T> call;
        public final Executor callbackExecutor;

        /**
         * Set on ON_DESTROY and never cleared; once true, the result tasks return without any
         * callback, including onFinish.
         */
        public volatile boolean destroyed;

        /**
         * destroyed is set before cancel because cancelling makes Retrofit report a failure, and
         * FailureTask must see the flag to drop it silently.
         */
        public final LifecycleEventObserver lifecycleObserver=new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event==Lifecycle.Event.ON_DESTROY){
                    destroyed=true;
                    call.cancel();
                    source.getLifecycle().removeObserver(this);
                }
            }
        };

        public MyCallAdapter(Call<T> call, Executor callbackExecutor) {
            this.call = call;
            this.callbackExecutor = callbackExecutor;
        }

        /**
         * Static helpers let the result tasks in this package read the flag and detach the
         * observer.
         */
        public static boolean isDestroyed(MyCallAdapter adapter) {
            return adapter.destroyed;
        }

        public static void stopObserving(MyCallAdapter adapter, LifecycleOwner owner) {
            adapter.removeObserver(owner);
        }

        private void observeLifecycle(LifecycleOwner owner) {
            if (owner==null){ return; }
            // addObserver is called on the main thread, so from a background thread it is posted
            // and may attach only after the request has been enqueued.
            if (Looper.myLooper()==Looper.getMainLooper()){
                owner.getLifecycle().addObserver(lifecycleObserver);
            }else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        owner.getLifecycle().addObserver(lifecycleObserver);
                    }
                });
            }
        }
        private void removeObserver(LifecycleOwner owner) {
            if (owner==null){ return; }
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
        @Override
        public void enqueue(LifecycleOwner owner, ApiCallback<T> callback) {
            observeLifecycle(owner);
            // The observer is registered before enqueue so that a destroy arriving while the
            // request is in flight cancels it.
            call.enqueue(new EnqueueCallback(this,owner,callback));
        }

        @Override
        public void enqueue(ApiCallback<T> callback) {
            enqueue(null,callback);
        }

        @Override
        public void cancel() {
            call.cancel();
        }
        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public LifecycleCall<T> clone() {
            // The clone wraps a cloned Retrofit call with a fresh destroyed flag and observer,
            // since lifecycle state belongs to one MyCallAdapter.
            return new MyCallAdapter<>(call.clone(),callbackExecutor);
        }
    }




    public static class CallAdapterFactory extends CallAdapter.Factory {


        @Override
        public CallAdapter<?, LifecycleCall<?>> get(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit to try the next factory, so methods with other return
            // types are left alone.
            if (getRawType(type)!= LifecycleCall.class){
                return null;
            }
            if (!(type instanceof ParameterizedType)){
                throw new IllegalStateException(
                        "MyCall must have generic type (e.g., MyCall<ResponseBody>)");
            }
            // The response type is the T of LifecycleCall<T>; for LifecycleCall<ResponseBody>,
            // Retrofit's converter must yield ResponseBody.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) type);

                final Executor callbackExecutor = retrofit.callbackExecutor();
                return new CallAdapter<Object, LifecycleCall<?>>() {
                    @Override
                    public Type responseType() {
                        return responseType;
                    }

                    @Override
                    public LifecycleCall<?> adapt(Call<Object> call) {
                        return new MyCallAdapter<>(call, callbackExecutor);
                    }
                };

        }
    }

}
