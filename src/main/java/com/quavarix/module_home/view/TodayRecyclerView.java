/*
 * A RecyclerView that adds no behaviour; it offers the code and attribute constructors, but not
 * the one with a default style.
 */
package com.quavarix.module_home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal "today" strip in the hot list's header.
 */
public class TodayRecyclerView extends RecyclerView {
    public TodayRecyclerView(Context context) {
        super(context);
    }

    public TodayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
