/*
 * Provides the show module's initializer hooks with both init and initAsync left empty; @Keep
 * stops shrinking from removing or renaming the class.
 */
package com.quavarix.module_show;

import android.app.Application;

import androidx.annotation.Keep;

import app.module.ModuleInitializer;

@Keep
public class ModuleApplication implements ModuleInitializer {

    @Override
    public void initAsync(Application application) {
        // do nothing
    }

    @Override
    public void init(Application application) {
        // do nothing
    }
}
