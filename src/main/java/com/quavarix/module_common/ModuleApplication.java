/*
 * Module initialiser that calls ARouter.init on the synchronous init path. AppInitializer.init and
 * the picture library configuration run in initAsync.
 */
package com.quavarix.module_common;

import android.app.Application;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.app.PictureAppMaster;

import app.module.ModuleInitializer;
import app.picture.PictureAppConfig;
import app.startup.AppInitializer;

@Keep
public class ModuleApplication implements ModuleInitializer {
    private void initPictureLibrary(Application application) {
        // The application parameter is unused; only a new PictureAppConfig is registered with
        // PictureAppMaster.
        PictureAppMaster.getInstance().setApp(new PictureAppConfig());
    }

    @Override
    public void init(Application application) {
        initARouter(application);
    }

    @Override
    public void initAsync(Application application) {
        AppInitializer.init(application);
        initPictureLibrary(application);
    }

    private void initARouter(Application application) {
        ARouter.init(application);
    }
}
