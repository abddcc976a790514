/*
 * Stand-in for GSYVideoPlayer (see video.StandardGSYVideoPlayer): one media player behind a
 * GSYVideoBaseManager. The stand-in's players decode nothing; they keep the playback state.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

public interface IPlayerManager {
    /** Opens the source (a local path or a file:/http(s): URL); false when it can't be opened. */
    boolean initVideoPlayer(Context context, String url, boolean looping);

    void start();

    void pause();

    void release();

    boolean isPlaying();

    void setNeedMute(boolean needMute);
}
