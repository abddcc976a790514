/*
 * ARouter provider contract for user actions. blockUser takes a lifecycle owner and a request
 * payload, reports through the given callback, and returns the LifecycleCall for the request.
 */
package com.quavarix.module_common.route.service.interfaces.user;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.quavarix.module_common.api.ErrorHandlingCallAdapter;

import app.core.common.callback.Callback;
import app.api.model.request.RequestPayload;
import app.response.BasicResponse;

public interface UserService extends IProvider {

    ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> blockUser(LifecycleOwner lifecycleOwner, RequestPayload requestPayload, Callback<BasicResponse<Void>> callback);

}
