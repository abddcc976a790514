/*
 * Extends GSYVideoPlayer's standard player with its own layout and its own playback manager per
 * view. getGSYVideoManager looks up or creates the VideoPlayer in PlayerManager for this view's
 * key and hands it the current context, so two players on one screen do not share playback. The
 * constructor fills the key parts and binds the inflated layout; setVideoUrl then puts a cover
 * image in the thumb slot and sets up the stream.
 */
package com.quavarix.module_common.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.quavarix.module_common.R;
import com.quavarix.module_common.databinding.CommonAllUiPlayerBinding;

import app.browser.ImageLoader;
import app.player.PlayerManager;
import app.player.VideoPlayer;

import java.util.UUID;

/**
 * A video with the full controls (back, play, progress, times) and its cover as the thumb. Each view has
 * its own player in PlayerManager under getVideoKey(): the context's toString and a random id.
 */
public class AllUIVideoPlayer extends StandardGSYVideoPlayer {

    public CommonAllUiPlayerBinding views;
    public String contextId;
    public String instanceId;

    public AllUIVideoPlayer(Context context) {
        this(context, null);
    }

    public AllUIVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        contextId = context.toString();
        // A fresh UUID per view keeps two players in the same activity on different keys.
        instanceId = UUID.randomUUID().toString();
        // getChildAt(0) is the root that the superclass constructor inflated from getLayoutId(),
        // so the binding can only happen after super.
        views = CommonAllUiPlayerBinding.bind(getChildAt(0));
    }

    public String getVideoKey() {
        return contextId + "$" + instanceId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_all_ui_player;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        VideoPlayer manager = PlayerManager.getOrCreate(getVideoKey());
        manager.initContext(getContext());
        return manager;
    }

    public void setVideoUrl(String videoUrl, String coverUrl) {
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Clearing any earlier cover means repeated calls leave a single image in the thumb.
        views.thumb.removeAllViews();
        views.thumb.addView(cover, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ImageLoader.with(this).load(coverUrl).into(cover);
        // In GSY's setUp, true asks for the video to be cached while playing, and the empty string
        // is the title.
        setUp(videoUrl, true, "");
    }
}
