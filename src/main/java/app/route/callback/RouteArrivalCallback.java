/*
 * Navigation callback for the ARouter library. Once a route reaches its target, it calls finishAll
 * on the AppManager singleton; found, lost and interrupt events do nothing.
 */
package app.route.callback;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import app.core.base.manager.AppManager;

/**
 * app路由跳转时，跳转目标到达后的回调
 *
 */
public class RouteArrivalCallback implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {
        AppManager.getInstance().finishAll();
    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }

}
