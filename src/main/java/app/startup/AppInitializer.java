package app.startup;

import android.app.Application;

import app.core.base.manager.AppManager;

import io.branch.referral.Branch;

/**
 * App-wide set-up before the first screen: the activity stack that AppManager keeps, and Branch, whose session
 * SplashActivity opens on every start.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(AppManager.getInstance());
        Branch.getAutoInstance(application);
    }
}
