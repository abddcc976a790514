package com.quavarix.module_base;

import android.app.Application;
import android.content.Context;

import app.module.ModuleInitializer;

/**
 * The application. It runs every module's ModuleApplication, common first: its init starts ARouter,
 * which every other module uses. A module without a ModuleApplication (main, home) is skipped.
 */
public class MyApplication extends Application {
    private static final String[] MODULES = {"common", "main", "home", "show", "chat", "user"};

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
        instance = this;
        for (String module : MODULES) {
            ModuleInitializer initializer;
            try {
                initializer = (ModuleInitializer) Class.forName("com.quavarix.module_" + module + ".ModuleApplication")
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            initializer.init(this);
            initializer.initAsync(this);
        }
    }
}
