package com.quavarix.show.res;

import com.quavarix.module_main.R;

/** The app's layout resources (the one merged R) under the names the show module uses. */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int show_item_show = R.layout.show_item_show;
}
