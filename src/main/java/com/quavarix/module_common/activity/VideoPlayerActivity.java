/*
 * Video player activity at the ARouter path /common/videoPlayer/activity. It receives video and
 * cover URLs by injection and plays them in the bound videoView. The view's key, read in onCreate,
 * is used to resume playback in onResume. onStop and onDestroy instead pause and release players
 * matched by this activity's toString.
 */
package com.quavarix.module_common.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.R;
import com.quavarix.module_common.databinding.CommonActivityVideoPlayerBinding;

import app.player.PlayerManager;

@Route(path = "/common/videoPlayer/activity", name = "VideoPlayer")
public class VideoPlayerActivity extends BaseActivity<CommonActivityVideoPlayerBinding> {

    /**
     * Filled by ARouter injection in onCreate. The activity finishes when this is still null
     * afterwards.
     */
    @Autowired(name = "go_to_video_player_video_url", desc = "video_url", required = true)
    public String videoUrl;

    @Autowired(name = "go_to_video_player_cover_url", desc = "cover_url")
    public String coverUrl;

    /**
     * Stays null when onCreate returned early, which makes onResume and onStop skip their player
     * calls.
     */
    public String videoKey;

    @Override
    public CommonActivityVideoPlayerBinding createBinding() {
        return CommonActivityVideoPlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before videoUrl and coverUrl are read.
        ARouter.getInstance().inject(this);
        if (videoUrl == null) {
            finish();
            return;
        }
        findViewById(R.id.back).setOnClickListener((v) -> {
            finish();
        });
        // The key is read before the URL is set and playback starts, and onResume uses it to
        // resume the same player.
        videoKey = binding.videoView.getVideoKey();
        binding.videoView.setVideoUrl(videoUrl, coverUrl);
        binding.videoView.startPlayLogic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are matched here by the activity's toString, not by videoKey.
        PlayerManager.releaseMatching(toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the GSY display type to the default each time the activity returns to the
        // foreground.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        if (videoKey != null) {
            PlayerManager.resumePlayer(videoKey);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoKey != null) {
            // Pausing is matched by toString, while onResume resumes by videoKey.
            PlayerManager.pauseMatching(toString());
        }
    }
}
