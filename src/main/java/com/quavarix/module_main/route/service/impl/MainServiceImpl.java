/*
 * Registers the main module's service with ARouter at "/main/service"; its init method does no
 * work.
 */
package com.quavarix.module_main.route.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavarix.module_common.route.service.interfaces.main.MainService;

@Route(name = "Main Service", path = "/main/service")
public class MainServiceImpl implements MainService {

    @Override
    public void init(Context context) {

    }
}
