/* Stand-in for GSYVideoPlayer (see video.StandardGSYVideoPlayer): what a video view asks of its player manager. */
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public interface GSYVideoViewBridge {
    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);

    /** Opens url in a new player; the listener hears onPrepared or onError. */
    void prepare(String url, boolean looping);

    void start();

    void pause();

    boolean isPlaying();

    void releaseMediaPlayer();
}
