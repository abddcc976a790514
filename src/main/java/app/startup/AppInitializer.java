package app.startup;

import android.app.Application;

import com.quavarix.module_base.view.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.base.manager.AppManager;

import io.branch.referral.Branch;

/**
 * App-wide set-up before the first screen: the activity stack that AppManager keeps, Branch, whose session
 * SplashActivity opens on every start, and the lists' pull-to-refresh header and load-more footer.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(AppManager.getInstance());
        Branch.getAutoInstance(application);
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new BallPulseFooter(context));
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
    }
}
