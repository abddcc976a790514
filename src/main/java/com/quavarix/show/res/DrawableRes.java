package com.quavarix.show.res;

import com.quavarix.module_main.R;

/** The app's drawable resources (the one merged R) under the names the show module uses. */
public final class DrawableRes {
    private DrawableRes() {
    }

    public static final int show_placeholder_cover = R.drawable.show_placeholder_cover;
    public static final int common_icon_gender_man = R.drawable.common_icon_gender_man;
    public static final int common_icon_gender_woman = R.drawable.common_icon_gender_woman;
}
