/* Stand-in for GSYVideoPlayer (see video.StandardGSYVideoPlayer): what a player manager tells the video view. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    /** The player was released: the view goes back to its normal state. */
    void onCompletion();

    void onError(int what, int extra);

    void onVideoPause();

    void onVideoResume();
}
