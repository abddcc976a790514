/*
 * Runs before each ARouter navigation. When the target is the sign-in screen, it logs the current
 * user out and adds launch flags to the postcard, and it lets every navigation continue.
 */
package com.quavarix.module_common.route.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PretreatmentService;

import app.browser.UserManager;

@Route(path = "/pretreatment/my/service", name = "My Pretreatment Service")
public class MyPretreatmentServiceImpl implements PretreatmentService {
    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        if ("/user/sign_in/activity".equals(postcard.getPath())) {
            UserManager.getInstance().logout();
            postcard.withFlags(67239936);
        }
        // Returning true for every path means this service never blocks a navigation.
        return true;
    }

    @Override
    public void init(Context context) {

    }
}
