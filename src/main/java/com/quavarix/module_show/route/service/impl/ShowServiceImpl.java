/*
 * Registers a ShowService with ARouter under a fixed path; its init hook receives a Context and
 * does nothing.
 */
package com.quavarix.module_show.route.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavarix.module_common.route.service.interfaces.show.ShowService;

@Route(path = "/show/service", name = "Show Service")
public class ShowServiceImpl implements ShowService {
    @Override
    public void init(Context context) {}
}
