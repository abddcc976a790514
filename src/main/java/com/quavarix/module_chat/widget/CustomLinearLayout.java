/*
 * Adds nothing to LinearLayout; its only constructor takes attributes, so the view is made by
 * inflating a layout.
 */
package com.quavarix.module_chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The chat screen's content column. */
public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
