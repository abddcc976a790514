package com.alibaba.android.arouter.core;

import android.app.Activity;

import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

/** The screen a route opens; a screen of another area that is not in the build yet gets a placeholder. */
public final class RouteProbe {
    /** The placeholder screen of a route that is not in the build yet. */
    public static class Missing extends Activity {
    }

    private RouteProbe() {
    }

    public static String destination(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
            return postcard.getDestination().getName();
        } catch (NoRouteFoundException e) {
            Warehouse.routes.put(path, RouteMeta.build(RouteType.ACTIVITY, Missing.class, path, postcard.getGroup(), null, -1, Integer.MIN_VALUE));
            return Missing.class.getName();
        }
    }
}
