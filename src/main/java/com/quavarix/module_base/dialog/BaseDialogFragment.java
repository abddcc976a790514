/*
 * Base DialogFragment that builds its content from a subclass-supplied ViewBinding and shows it
 * either as a plain dialog or as an expanded bottom sheet. Subclasses override hooks that the
 * lifecycle reads. onCreate sets the style and may register with EventBus, onCreateDialog picks
 * the dialog type, and onCreateView builds the binding. onStart styles the window, and onDestroy
 * clears handler messages, unregisters and dismisses any progress dialog. HandlerEvents posted to
 * EventBus are delivered on the main thread and forwarded to the subclass handler when they target
 * this exact class.
 */
package com.quavarix.module_base.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.quavarix.module_base.event.HandlerEvent;
import app.core.base.util.ScreenUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    /**
     * Holds the progress dialog most recently shown by this fragment. It is replaced on each
     * showProgressDialog call and dismissed in onDestroy.
     */
    public ProgressDialog progressDialog;
    public VB binding;
    public View rootView;

    @Override
    public void dismiss() {
        // Routes every dismiss through dismissAllowingStateLoss, so dismissing after state is
        // saved does not throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called from onStart. It sets y to the display height and width and height to -1
     * (MATCH_PARENT) on the window's attribute object. getActivity() is dereferenced, so the
     * fragment must be attached.
     */
    public void configureWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        params.width = -1;
        params.height = -1;
        // SOFT_INPUT_ADJUST_RESIZE | SOFT_INPUT_STATE_HIDDEN
        window.setSoftInputMode(18);
    }

    /**
     * Registers a show listener, so the behavior is adjusted each time the dialog is shown, using
     * the sheet container found by the Material design_bottom_sheet ID.
     */
    public void setupBottomSheet(BottomSheetDialog dialog) {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog sheetDialog = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // STATE_EXPANDED
                behavior.setState(3);
                behavior.setHideable(true);
                // Skipping the collapsed state and using the full screen height as peek height
                // means a downward drag goes from expanded straight to hidden.
                behavior.setSkipCollapsed(true);
                behavior.setPeekHeight(ScreenUtils.getScreenHeight(getContext()));
            }
        });
    }

    /**
     * Returns null by default, which turns off both onHandlerEvent forwarding and the handler
     * cleanup in onDestroy. Subclasses supply a FragmentHandler to use them.
     */
    public FragmentHandler<?> getHandler() {
        return null;
    }

    /**
     * -1 selects the default loading string in showProgressDialog.
     */
    public void showDefaultProgressDialog() {
        this.showProgressDialog(-1, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL. A getThemeRes of 0 falls back to the module's
        // transparentFrameWindowStyle, and onCreateDialog later reads that theme through getTheme.
        this.setStyle(0, this.getThemeRes() != 0 ? this.getThemeRes()
                : com.quavarix.module_base.R.style.transparentFrameWindowStyle);
        // EventBus throws when an already registered subscriber registers again, so registration
        // is guarded by isRegistered.
        if (usesEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @StyleRes
    public int getAnimationRes() {
        return 0;
    }

    public abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // If getContext is null, the default Dialog is used even when a bottom sheet is requested.
        if (this.useBottomSheet() && this.getContext() != null) {
            BottomSheetDialog dialog = new BottomSheetDialog(this.getContext(), this.getTheme());
            this.setupBottomSheet(dialog);
            return dialog;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = this.createBinding(inflater, container);
        // A null binding falls back to the superclass view, and rootView stays unset.
        if (binding == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops every pending message and callback, so none runs
        // after the fragment is destroyed.
        if (this.getHandler() != null) {
            this.getHandler().removeCallbacksAndMessages(null);
        }

        if (usesEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        this.dismissProgressDialog();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onHandlerEvent(HandlerEvent event) {
        // Events match by exact class equality, so an event targeting a superclass or subclass is
        // ignored. A matching message is queued after event.delayMillis on the handler's main
        // looper.
        if (event.target.equals(this.getClass()) && this.getHandler() != null) {
            this.getHandler().sendMessageDelayed(event.message, event.delayMillis);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Window animation and layout are applied here, after onCreateDialog has created the
        // dialog and its window.
        Window window = this.getDialog().getWindow();
        if (this.getAnimationRes() != 0) {
            window.setWindowAnimations(this.getAnimationRes());
        }

        this.configureWindow(window);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void showProgressDialog(@StringRes int id) {
        this.showProgressDialog(id, null);
    }

    public void showProgressDialog(@StringRes int id, DialogInterface.OnCancelListener listener) {
        // -1 is the sentinel for the default loading text; any other value is used as a string
        // resource ID.
        if (id == -1) {
            id = com.quavarix.module_base.R.string.common_progress_dialog_loading;
        }
        // Shown as not indeterminate and cancelable by back, with touch outside disabled below.
        // Each call dismisses any earlier progress dialog before replacing progressDialog.
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(getContext(), null, getString(id), false, true, listener);
        progressDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        // Widens the progress dialog to the full screen width by writing the updated params back
        // to its window.
        params.width = ScreenUtils.getScreenWidth(progressDialog.getContext());
        progressDialog.getWindow().setAttributes(params);
    }

    public void showProgressDialog(DialogInterface.OnCancelListener listener) {
        showProgressDialog(-1, listener);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Any exception from showing, such as an IllegalStateException after state is saved, is
        // printed and swallowed, so callers get no signal that the dialog did not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean usesEventBus() {
        return false;
    }

    @StyleRes
    public int getThemeRes() {
        return 0;
    }

    public boolean useBottomSheet() {
        return false;
    }

    /**
     * Runs on the main looper and holds the fragment only through a WeakReference, so queued
     * messages do not keep a destroyed fragment reachable.
     */
    public static class FragmentHandler<T extends Fragment> extends Handler {
        public WeakReference<T> fragmentRef;

        public FragmentHandler(T fragment) {
            super(Looper.getMainLooper());
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public T getFragment() {
            // Returns null once the fragment has been garbage-collected.
            return (T) this.fragmentRef.get();
        }

        public FragmentActivity getFragmentActivity() {
            // Null when the fragment is gone or is not attached to an activity.
            return this.getFragment() != null ? this.getFragment().getActivity() : null;
        }
    }
}
