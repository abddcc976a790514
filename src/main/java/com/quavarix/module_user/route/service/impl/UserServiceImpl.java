/*
 * Registered with ARouter at "/user/service" so other modules can reach this UserService
 * implementation by path. init does nothing. blockUser passes the lifecycle owner, the payload and
 * the callback to ServiceApi.sendReportRequest and returns the resulting call unchanged.
 */
package com.quavarix.module_user.route.service.impl;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavarix.module_common.api.ErrorHandlingCallAdapter;
import com.quavarix.module_common.route.service.interfaces.user.UserService;

import app.core.common.callback.Callback;
import app.api.model.request.RequestPayload;
import app.response.BasicResponse;
import app.api.service.ServiceApi;

@Route(name = "User Service", path = "/user/service")
public class UserServiceImpl implements UserService {

    @Override
    public void init(Context context) {

    }

    @Override
    public ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> blockUser(LifecycleOwner lifecycleOwner, RequestPayload payload, Callback<BasicResponse<Void>> remoteMethod) {
        return ServiceApi.sendReportRequest(lifecycleOwner, payload, remoteMethod);
    }
}
