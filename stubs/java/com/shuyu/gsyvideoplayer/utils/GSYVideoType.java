/* Stand-in for GSYVideoPlayer (see video.StandardGSYVideoPlayer): how video is fitted into its view, for all players; the stand-in draws no frame, so the setting is not kept. */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    /** Fit inside the view. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
    }
}
