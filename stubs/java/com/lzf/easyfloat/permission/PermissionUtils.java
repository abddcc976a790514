/*
 * Stand-in for EasyFloat (see EasyFloat): the overlay ("draw over other apps") permission. Asking opens
 * no settings page here (there is none to open): the answer is whether the permission is held.
 */
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, OnPermissionResult result) {
        boolean granted = checkPermission(activity);
        new Handler(Looper.getMainLooper()).post(() -> result.permissionResult(granted));
    }
}
