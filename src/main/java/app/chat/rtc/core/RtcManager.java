package app.chat.rtc.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.call.rtc.CallNotifier;

/** Hands the app's context and its screens' lifecycle to the incoming-call notifier. */
public class RtcManager implements Application.ActivityLifecycleCallbacks {
    private static final RtcManager INSTANCE = new RtcManager();

    public static RtcManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        CallNotifier.getInstance().init(context);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        CallNotifier.getInstance().onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        CallNotifier.getInstance().onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        CallNotifier.getInstance().onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        CallNotifier.getInstance().onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        CallNotifier.getInstance().onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        CallNotifier.getInstance().onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        CallNotifier.getInstance().onActivityDestroyed(activity);
    }
}
