/*
 * Extends the image viewer dialog so it shows edge to edge below API level 30. After the parent
 * sets up the window, it makes the system bars transparent or translucent and adds the fullscreen
 * flag. From level 30 on, the parent's window setup is left unchanged.
 */
package com.quavarix.module_common.utils.image_browser;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.github.iielse.imageviewer.ImageViewerDialogFragment;

import org.jetbrains.annotations.NotNull;

public class MyImageViewerDialogFragment extends ImageViewerDialogFragment {

    @Override
    public void setWindow(@NotNull Window window) {
        super.setWindow(window);
        if (Build.VERSION.SDK_INT < 30) {
            // Bar colours can only be set from level 21, so older releases fall back to
            // translucent bar flags instead.
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
