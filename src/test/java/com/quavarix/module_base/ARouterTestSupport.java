package com.quavarix.module_base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter. On a device ARouter finds its generated route index
 * (com.alibaba.android.arouter.routes.ARouter$$Root$$*, $$Providers$$*, $$Interceptors$$*) by scanning the
 * APK's dex files, which do not exist under Robolectric. When the app version is unchanged it reads the class
 * names from SharedPreferences "SP_AROUTER_CACHE" instead: seed that cache from the class path before
 * ARouter.init(app). Robolectric keeps static state from one test to the next in the same process, so ARouter's
 * started flags and tables are cleared first, as a new process would have them.
 */
public final class ARouterTestSupport {
    private static final String PKG = "com/alibaba/android/arouter/routes";

    private ARouterTestSupport() {
    }

    public static void seedRouteCache(Context context) throws Exception {
        reset();
        Set<String> names = new HashSet<>();
        Enumeration<URL> roots = ARouterTestSupport.class.getClassLoader().getResources(PKG);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            if (files != null) {
                for (File f : files) {
                    add(names, PKG + "/" + f.getName());
                }
            }
        }
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        SharedPreferences sp = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
        sp.edit().putStringSet("ROUTER_MAP", names)
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
    }

    private static void reset() throws Exception {
        for (String type : new String[] {"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(type).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    private static void add(Set<String> names, String path) {
        if (path.startsWith(PKG + "/ARouter$$") && path.endsWith(".class")
                && (path.contains("$$Root$$") || path.contains("$$Providers$$") || path.contains("$$Interceptors$$"))) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
