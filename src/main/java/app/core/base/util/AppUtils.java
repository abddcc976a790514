/*
 * Reads the app's label and version information for the running package from the package manager.
 */
package app.core.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's name and version from the package manager.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static long getVersionCode(Context context) {
        // Reads PackageInfo's int versionCode field and widens it to long.
        return packageInfo(context).versionCode;
    }

    /** Version name and code together, e.g. "1.0 (1)". */
    public static String getBuildInfo(Context context) {
        return getVersionName(context) + " (" + getVersionCode(context) + ")";
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package. If it fails anyway, the checked exception
            // surfaces as an unchecked one, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
