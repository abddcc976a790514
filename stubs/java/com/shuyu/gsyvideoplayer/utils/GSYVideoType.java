/* Stand-in for GSYVideoPlayer (see video.StandardGSYVideoPlayer): how video is fitted into its view, for all players. */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    /** Fit inside the view. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** Fill the view, cropping (the app also passes it as 4). */
    public static final int SCREEN_TYPE_FULL = 4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
