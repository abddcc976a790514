/*
 * Runs on the main thread once Retrofit has an HTTP response and maps it to one ApiCallback
 * outcome. It first applies the same destroyed check and observer removal as FailureTask. Only
 * status 200 can succeed, and a BasicResponse body also needs code 0.
 */
package com.quavarix.module_common.api;

import app.response.BasicResponse;

import retrofit2.Response;

public class SuccessTask implements Runnable{
    public final EnqueueCallback enqueueCallback;
    public final Response<?> response;

    public SuccessTask(final EnqueueCallback enqueueCallback, final Response<?> response) {
        this.enqueueCallback = enqueueCallback;
        this.response = response;
    }

    @Override
    public void run() {
        if (ErrorHandlingCallAdapter.MyCallAdapter.isDestroyed(enqueueCallback.callAdapter)){
            return;
        }
        ErrorHandlingCallAdapter.MyCallAdapter.stopObserving(enqueueCallback.callAdapter,enqueueCallback.owner);
        // Other 2xx statuses such as 204 go to the error branch as CODE_HTTP_ERROR with message
        // "204".
        if (response.code()==200){
            if (response.body() instanceof BasicResponse){
                // A non-zero business code is passed through as the status with the body's
                // message; for example, code 1001 gives onError(1001, message).
                int code=((BasicResponse)response.body()).getCode();
                if (code==0){
                    enqueueCallback.callback.onSuccess(response);
                }else {
                    //接口请求错误
                    enqueueCallback.callback.onError(code,((BasicResponse)response.body()).getMessage());
                }
            }else {
                // Bodies that are not BasicResponse, including a null body, count as success
                // without any code check.
                enqueueCallback.callback.onSuccess(response);
            }

        } else {
            // 504 maps to CODE_TIMEOUT with the HTTP reason phrase as message instead of the
            // numeric code.
            if (response.code()==504){
                enqueueCallback.callback.onError(-77583,response.message());
            }else {
                //http_error,当HTTP code不为200时
                enqueueCallback.callback.onError(-77581,""+response.code());
            }

        }

        enqueueCallback.callback.onFinish();
    }
}
