package com.quavarix.module_common.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.quavarix.module_common.R;
import com.quavarix.module_common.databinding.CommonOnlyPlayBtnPlayerBinding;

import app.browser.ImageLoader;
import app.player.PlayerManager;
import app.player.VideoPlayer;

import java.util.UUID;

/**
 * A video with only a play button over its cover; a tap anywhere plays or pauses it. Each view has its own
 * player in PlayerManager under getVideoKey(): the context's toString, the view's tag from the layout
 * (the page that shows it), and a random id.
 */
public class OnlyPlayBtnVideoPlayer extends StandardGSYVideoPlayer {

    public CommonOnlyPlayBtnPlayerBinding views;
    public String contextId;
    public String instanceId;

    public OnlyPlayBtnVideoPlayer(Context context) {
        this(context, null);
    }

    public OnlyPlayBtnVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeys(context, attrs);
        views = CommonOnlyPlayBtnPlayerBinding.bind(getChildAt(0));
        views.clickContainer.setOnClickListener(v -> onClick(mStartButton));
    }

    public void initKeys(Context context, AttributeSet attrs) {
        contextId = context.toString();
        instanceId = (getTag() != null ? getTag() + "$" : "") + UUID.randomUUID();
    }

    public String getVideoKey() {
        return contextId + "$" + instanceId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_only_play_btn_player;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        VideoPlayer manager = PlayerManager.getOrCreate(getVideoKey());
        manager.initContext(getContext());
        return manager;
    }

    public void setVideoUrl(String videoUrl, String coverUrl, int placeholderRes, int errorRes) {
        ImageLoader.with(this).load(coverUrl).placeholder(placeholderRes).error(errorRes).into(views.cover);
        setUp(videoUrl, true, "");
    }

    /** The cover shows until the video plays, and again once it stops. */
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (views != null) {
            views.cover.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? View.GONE : View.VISIBLE);
        }
    }
}
