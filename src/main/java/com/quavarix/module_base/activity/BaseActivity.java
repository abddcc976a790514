package com.quavarix.module_base.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.permission.core.helper.PermissionHelper;
import com.quavarix.module_base.R;
import com.quavarix.module_base.databinding.IncludeActionBarBinding;
import com.quavarix.module_base.view.SuperActionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. The content is the subclass's binding (or the view it sets itself) under a
 * title bar whose back button finishes the screen. It also offers a loading dialog, splits permission
 * results into granted and denied, and registers the screen with EventBus when it subscribes to events.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    public IncludeActionBarBinding titleBarBinding;
    public ProgressDialog progressDialog;

    /** The screen's content; null when the subclass calls setContentView itself. */
    public abstract VB createBinding();

    public boolean isTitleBarVisible() {
        return true;
    }

    /** Swipe-to-go-back is not part of this app's build; screens still state their wish here. */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean keepScreenOn() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    /** Registered with EventBus from creation to destruction: by default, when the class has @Subscribe methods. */
    public boolean usesEventBus() {
        return hasSubscriberMethods(getClass());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (keepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = createBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After the subclass's onCreate, so a screen that registers itself there is not registered twice.
        if (usesEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = newRoot();
        root.addView(getLayoutInflater().inflate(layoutResID, root, false), contentParams());
        super.setContentView(root);
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = newRoot();
        root.addView(view, contentParams());
        super.setContentView(root);
    }

    private LinearLayout newRoot() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBarBinding = IncludeActionBarBinding.inflate(getLayoutInflater(), root, true);
        showTitleBar(isTitleBarVisible());
        return root;
    }

    private static LinearLayout.LayoutParams contentParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
    }

    public SuperActionBar getTitleBar() {
        return titleBarBinding == null ? null : titleBarBinding.actionBar;
    }

    public void showTitleBar(boolean visible) {
        if (titleBarBinding != null) {
            titleBarBinding.actionBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoading() {
        showProgressDialog(null);
    }

    /** The loading dialog; back cancels it (and calls the listener), a tap outside does not. */
    public void showProgressDialog(@Nullable DialogInterface.OnCancelListener listener) {
        hideLoading();
        progressDialog = ProgressDialog.show(this, null, getString(R.string.common_progress_dialog_loading), false, true, listener);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PermissionHelper.REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) {
            onPermissionsGranted(granted.toArray(new String[0]));
        }
        if (!denied.isEmpty()) {
            onPermissionsDenied(denied.toArray(new String[0]));
        }
    }

    public void onPermissionsGranted(@NonNull String[] permissions) {
    }

    public void onPermissionsDenied(@NonNull String[] permissions) {
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Whether EventBus would find a subscriber method on the class: a public method annotated @Subscribe. */
    public static boolean hasSubscriberMethods(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
