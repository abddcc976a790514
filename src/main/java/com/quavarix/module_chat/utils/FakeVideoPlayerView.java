/*
 * Video view built on GSY's StandardGSYVideoPlayer that always loops, consumes all touches and
 * disables seek, volume and brightness gestures. Each instance builds a key from its context's
 * toString and a random UUID. getGSYVideoManager looks up or creates a player manager under that
 * key through PlayerManager, applying the mute flag on every call. setVideoUrl loads the cover
 * into iv_cover and sets up the video URL; playback is then started through the base class.
 */
package com.quavarix.module_chat.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.quavarix.module_chat.R;

import app.browser.ImageLoader;
import app.player.PlayerManager;

import java.util.UUID;

public class FakeVideoPlayerView extends StandardGSYVideoPlayer {

    public ImageView coverView;
    /**
     * Read only in getGSYVideoManager, so a change made through setMute reaches the manager the
     * next time that method runs.
     */
    public boolean mute = false;

    public FakeVideoPlayerView(Context context) {
        super(context);
        initKeys(context, null);
        coverView = findViewById(R.id.iv_cover);
        setLooping(true);
    }

    public FakeVideoPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initKeys(context, null);
        coverView = findViewById(R.id.iv_cover);
        setLooping(true);
    }

    /**
     * Like the other two constructors, this one sets the keys, the cover view and looping, so
     * contextId and instanceId are never null when getCurrentKey is called.
     */
    public FakeVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeys(context, attrs);
        coverView = findViewById(R.id.iv_cover);
        setLooping(true);
    }

    public String contextId;
    public String instanceId;

    /**
     * attrs is ignored. The random UUID gives two views in the same activity different keys, while
     * each key still begins with the context's toString.
     */
    public void initKeys(Context context, AttributeSet attrs) {
        contextId = context.toString();
        instanceId = UUID.randomUUID().toString();
    }

    public boolean isMute() {
        return mute;
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();

    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();

    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();

    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();

    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();

    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();

    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();

    }

    /**
     * Format is contextId + "$" + instanceId. Both parts come from initKeys, which each
     * constructor calls.
     */
    public String getCurrentKey() {
        return contextId + "$" + instanceId;

    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The base result is discarded, and the keyed manager from PlayerManager is returned
        // instead. That manager is given the application context rather than the view's own
        // context.
        super.getGSYVideoManager();
        GSYVideoBaseManager manager = PlayerManager.getOrCreate(getCurrentKey());
        manager.initContext(getContext().getApplicationContext());
        manager.setNeedMute(mute);
        return manager;

    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_fake_video_view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch that reaches this listener, so the base player's
        // onTouch handling is never run.
        return true;

    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setVideoUrl(String videoUrl, String coverUrl) {
        ImageLoader.with(coverView).load(coverUrl).into(coverView);
        // The second argument enables GSY's cache-while-playing, and the title is empty.
        setUp(videoUrl, true, "");
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //禁用手势快进、音量和亮度调节
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;

    }
}
