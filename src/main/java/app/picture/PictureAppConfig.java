/*
 * Supplies the picture selector library with the application context and a newly created
 * PictureSelectorEngineImpl each time an engine is requested.
 */
package app.picture;

import android.content.Context;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.quavarix.module_base.MyApplication;

public class PictureAppConfig implements IApp {
    @Override
    public Context getAppContext() {
        return MyApplication.getContext();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return new PictureSelectorEngineImpl();
    }
}
