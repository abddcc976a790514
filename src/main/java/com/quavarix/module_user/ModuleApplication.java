/*
 * Startup hooks for ModuleInitializer; both the synchronous and asynchronous init receive the
 * Application and do nothing.
 */
package com.quavarix.module_user;

import android.app.Application;

import androidx.annotation.Keep;

import app.module.ModuleInitializer;

@Keep
public class ModuleApplication implements ModuleInitializer {
    @Override
    public void init(Application application) {

    }

    @Override
    public void initAsync(Application application) {}

}
