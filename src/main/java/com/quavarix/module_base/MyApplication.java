/*
 * Keeps the running Application in a static field and initialises the modules in a fixed order,
 * each getting init and then initAsync before the next one starts.
 */
package com.quavarix.module_base;

import android.app.Application;
import android.content.Context;

import app.module.ModuleInitializer;

/**
 * The application. It runs every module's ModuleApplication, common first: its init starts ARouter,
 * which every other module uses.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any module runs, so getInstance and getContext already work inside the
        // modules' init calls.
        instance = this;
        ModuleInitializer[] modules = {new com.quavarix.module_common.ModuleApplication(), new com.quavarix.module_show.ModuleApplication(),
                new com.quavarix.module_chat.ModuleApplication(), new com.quavarix.module_user.ModuleApplication()};
        for (ModuleInitializer initializer : modules) {
            initializer.init(this);
            initializer.initAsync(this);
        }
    }
}
