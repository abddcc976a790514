/*
 * ARouter provider contract whose login call returns an ErrorHandlingCallAdapter LifecycleCall
 * with no response body.
 */
package com.quavarix.module_common.route.service.interfaces.user;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.quavarix.module_common.api.ErrorHandlingCallAdapter;

public interface LoginService extends IProvider {
    ErrorHandlingCallAdapter.LifecycleCall<Void> login(Context context);
}
