package app.core.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screens that draw under the status bar.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Lets the content show through a transparent status bar. */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Pads the view at its top by the status bar's height, so content under a transparent bar stays clear of it. */
    public static void adjustPadding(Activity activity, View view) {
        view.setPadding(view.getPaddingLeft(), ScreenUtils.getStatusBarHeight(activity), view.getPaddingRight(), view.getPaddingBottom());
    }
}
