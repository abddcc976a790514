/*
 * Handles ARouter routes that cannot be resolved. For any lost path other than "/debug/activity"
 * it shows a warning toast with the common_version_low_prompt string, and it does nothing for that
 * debug path.
 */
package com.quavarix.module_common.route.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.quavarix.module_base.MyApplication;

import app.core.base.ui.toast.ToastUtils;
import app.core.common.R;

@Route(path = "/degrade/service", name = "Degrade Service")
public class DegradeServiceImpl implements DegradeService {
    @Override
    public void onLost(Context context, Postcard postcard) {
        // Lost navigations to the debug route stay silent. Every other missing path gets the
        // toast, built from the application context rather than the caller's context.
        if (!postcard.getPath().equals("/debug/activity")) {
            ToastUtils.warning(MyApplication.getInstance().getApplicationContext(),
                    MyApplication.getInstance().getApplicationContext().getString(R.string.common_version_low_prompt)).show();

        }
    }

    @Override
    public void init(Context context) {

    }
}
