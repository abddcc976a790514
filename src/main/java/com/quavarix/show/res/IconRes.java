package com.quavarix.show.res;

import com.quavarix.module_main.R;

/** The app's drawable resources (the one merged R) under the names the show module uses. */
public final class IconRes {
    private IconRes() {
    }

    public static final int show_busy_point = R.drawable.show_busy_point;
    public static final int show_online_point = R.drawable.show_online_point;
}
