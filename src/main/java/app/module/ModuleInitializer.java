package app.module;

import android.app.Application;

/**
 * Start-up hook of one module. MyApplication finds each module's ModuleApplication by name and calls
 * init, then initAsync.
 */
public interface ModuleInitializer {
    void init(Application application);

    void initAsync(Application application);
}
