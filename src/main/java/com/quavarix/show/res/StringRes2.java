package com.quavarix.show.res;

import com.quavarix.module_main.R;

/** The app's string resources (the one merged R) under the names the show module uses. */
public final class StringRes2 {
    private StringRes2() {
    }

    public static final int home_item_hot_busy = R.string.home_item_hot_busy;
    public static final int home_item_hot_online = R.string.home_item_hot_online;
    public static final int _km = R.string._km;
}
