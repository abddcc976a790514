package com.quavarix.module_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the hot and nearby pages: a frame holding the refreshable list and the empty view above it.
 */
public class HomeFrameLayout extends FrameLayout {
    public HomeFrameLayout(Context context) {
        super(context);
    }

    public HomeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
