/*
 * Text view that reports itself as always focused, so a marquee ellipsize setting keeps scrolling
 * even when another view holds focus; the constructors only pass their arguments to the parent.
 */
package com.quavarix.module_common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文件介绍：跑马灯TextView
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        /* 始终认为自己处于获得焦点的状态，这样跑马灯在没有焦点时也会滚动 */
        return true;
    }
}
