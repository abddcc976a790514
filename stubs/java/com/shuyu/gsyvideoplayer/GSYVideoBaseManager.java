/*
 * Stand-in for GSYVideoPlayer (see video.StandardGSYVideoPlayer): holds one player (getPlayManager) for
 * the video views that use this manager and reports its state to the current view (listener()).
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected Handler mainThreadHandler;
    protected IPlayerManager playerManager;
    protected boolean needMute;
    private GSYMediaPlayerListener listener;

    /** Readies the manager; subclasses call it from their constructor. */
    protected void init() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    /** A new player for each prepare. */
    protected IPlayerManager getPlayManager() {
        return new Exo2PlayerManager();
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepare(String url, boolean looping) {
        releaseMediaPlayer();
        playerManager = getPlayManager();
        playerManager.setNeedMute(needMute);
        boolean opened = playerManager.initVideoPlayer(context, url, looping);
        mainThreadHandler.post(() -> {
            GSYMediaPlayerListener current = listener;
            if (current != null) {
                if (opened) {
                    current.onPrepared();
                } else {
                    current.onError(-1, 0);
                }
            }
        });
    }

    @Override
    public void start() {
        if (playerManager != null) {
            playerManager.start();
        }
    }

    @Override
    public void pause() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    @Override
    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }
}
