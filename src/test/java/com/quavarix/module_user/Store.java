package com.quavarix.module_user;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;

/** Opens the app's screens by their routes and taps in them, as a user would. */
public final class Store {
    private Store() {
    }

    public static Activity route(String path) throws ClassNotFoundException {
        ARouter.getInstance().build(path).navigation(MyApplication.getContext());
        return AppHost.open(AppHost.nextStarted());
    }

    public static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    /**
     * Lays a dialog's content out on the whole screen, as a device clamps the window to it (under Robolectric
     * the window that BaseDialogFragment moves down by the screen height gets the whole width as inset).
     */
    public static void layout(DialogFragment dialog) {
        View content = dialog.getView();
        DisplayMetrics screen = content.getResources().getDisplayMetrics();
        content.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, screen.widthPixels, screen.heightPixels);
        AppHost.settle();
    }

    public static void back(Activity activity) {
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.settle();
    }
}
