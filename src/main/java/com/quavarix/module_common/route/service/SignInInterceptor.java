/*
 * Stops navigation to routes that need a signed-in user and opens the sign-in screen instead. A
 * route is stopped when its extra equals 1 or its extras bundle has "isLogin" set to true, and no
 * user is logged in. Every other postcard passes on unchanged.
 */
package com.quavarix.module_common.route.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import app.route.callback.RouteArrivalCallback;
import app.browser.UserManager;

@Interceptor(priority = 1, name = "Sign In Interceptor")
public class SignInInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // A missing "isLogin" key reads as false from the bundle, so routes without that key
        // depend on the extra value alone.
        if ((postcard.getExtra() == 1 ||
                postcard.getExtras().getBoolean("isLogin")) &&
                !UserManager.getInstance().isLoggedIn()) {
            // The sign-in navigation is posted to the main looper so that it starts on the main
            // thread, whatever thread this interceptor runs on. It uses the original postcard's
            // context.
            new Handler(Looper.getMainLooper())
                    .post(() -> ARouter.getInstance()
                            .build("/user/sign_in/activity")
                            .navigation(postcard.getContext(),
                                    new RouteArrivalCallback()));
            // Each branch calls exactly one of onInterrupt or onContinue, so the interceptor chain
            // always gets an answer.
            callback.onInterrupt(new RuntimeException("未登录"));
        } else
            callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
