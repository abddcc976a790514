/* Stand-in for the NetEase NIM SDK (see NIMClient): the client's state: init options, the logged-in account, its status. */
package com.netease.nimlib.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;

import okio.ByteString;

import java.io.File;

public final class NimSession {
    public static volatile StatusCode status = StatusCode.UNLOGIN;
    public static volatile String account;
    public static Context context;
    public static SDKOptions options;
    public static NimStrings strings;
    /** Whether the SDK posts its own status-bar notifications (NIMClient.toggleNotification). */
    public static boolean notificationsOn = true;
    public static boolean initDone;
    public static int startedActivities;
    public static final ObserverList<StatusCode> STATUS_OBSERVERS = new ObserverList<>();
    public static final ObserverList<Boolean> INIT_OBSERVERS = new ObserverList<>();

    private static Application watched;

    private NimSession() {
    }

    public static void init(Context appContext, SDKOptions sdkOptions) {
        context = appContext;
        options = sdkOptions;
        if (appContext instanceof Application && watched != appContext) {
            watched = (Application) appContext;
            watched.registerActivityLifecycleCallbacks(new ActivityCounter());
        }
        initDone = true;
        INIT_OBSERVERS.fire(true);
    }

    /** Runs the task on the main thread, after the current one. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void setStatus(StatusCode code) {
        status = code;
        STATUS_OBSERVERS.fire(code);
    }

    public static boolean loggedIn() {
        return account != null && status == StatusCode.LOGINED;
    }

    /** Where the file stored in the cloud under url is saved on this device (null while it has no url). */
    public static String attachmentFile(String url, String extension, boolean thumb) {
        if (url == null) {
            return null;
        }
        String root = options != null && options.sdkStorageRootPath != null ? options.sdkStorageRootPath
                : context != null ? context.getCacheDir() + "/nim" : System.getProperty("java.io.tmpdir") + "/nim";
        String name = ByteString.encodeUtf8(url).md5().hex() + (thumb ? "_thumb" : "") + (extension != null ? "." + extension : "");
        return new File(root, (account != null ? account : "common") + "/file/" + name).getPath();
    }

    /** Back to before NIMClient.init: no account, options or observers. */
    public static void reset() {
        account = null;
        status = StatusCode.UNLOGIN;
        notificationsOn = true;
        initDone = false;
        startedActivities = 0;
        context = null;
        options = null;
        strings = null;
        STATUS_OBSERVERS.clear();
        INIT_OBSERVERS.clear();
    }

    private static class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
