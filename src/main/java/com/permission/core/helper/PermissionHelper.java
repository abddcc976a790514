package com.permission.core.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of one screen. The system's answer to {@link #request} comes back to the screen's
 * onRequestPermissionsResult with {@link #REQUEST_CODE}; BaseActivity turns it into onPermissionsGranted and
 * onPermissionsDenied.
 */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 0x5045;

    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
