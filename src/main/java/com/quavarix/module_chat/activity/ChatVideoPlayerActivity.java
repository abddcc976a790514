/*
 * Plays the video attachment of a chat message that arrives through the intent. If the attachment
 * is already transferred and has a local path, it plays at once. Otherwise it asks the messaging
 * SDK to download the attachment, shows loading, and plays on success only if the activity is
 * still alive. Lifecycle hooks resume the player by its video key, and pause and release it by
 * this activity's toString. onDestroy aborts any pending download, and start builds the launching
 * intent.
 */
package com.quavarix.module_chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.databinding.CommonActivityVideoPlayerBinding;

import shared.core.common.ResourceIds;
import app.player.PlayerManager;

public class ChatVideoPlayerActivity extends BaseActivity<CommonActivityVideoPlayerBinding> {
    /**
     * Intent extra key; start stores the message as a Serializable under it and onCreate reads it
     * back.
     */
    public static final String EXTRA_MESSAGE = "message";
    public String videoPath;
    public String videoKey;
    public IMMessage message;
    /**
     * Held so onDestroy can abort an unfinished download; it stays null when the video was ready
     * or the attachment is not a file attachment.
     */
    public AbortableFuture downloadFuture;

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
        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);

        // A transferred attachment with a non-empty local path skips the download entirely.
        if (isVideoReady(message)) {
            playVideo(message);
        } else {
            downloadFuture =
                    downloadAttachment2(message, new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            // The callback arrives asynchronously, so playback starts only if the
                            // activity is neither finishing nor destroyed by then.
                            if (ChatVideoPlayerActivity.this != null
                                    && !isFinishing()
                                    && !isDestroyed()) {
                                playVideo(message);
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            hideLoading();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            hideLoading();
                        }
                    });

            // Loading is shown after the download is requested; playVideo or either failure
            // callback hides it again.
            showLoading();
        }

        findViewById(ResourceIds.id.back)
                .setOnClickListener(
                        (view) -> {
                            finish();
                        });

        // Captured once the binding exists so onResume and onStop can address this view's player.
        videoKey = binding.videoView.getVideoKey();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases players matched by this activity's toString, then cancels any download still in
        // flight.
        PlayerManager.releaseMatching(toString());
        if (downloadFuture != null) {
            downloadFuture.abort();
        }
    }

    private void playVideo(IMMessage message) {
        // The path is read at play time rather than cached, so it reflects the attachment after
        // any download.
        videoPath = ((VideoAttachment) message.getAttachment()).getPath();
        binding.videoView.setVideoUrl(videoPath, null);
        binding.videoView.startPlayLogic();
        hideLoading();
    }

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, ChatVideoPlayerActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    private boolean isVideoReady(IMMessage msg) {
        // Both conditions must hold; the cast assumes the message carries a VideoAttachment.
        return msg.getAttachStatus() == AttachStatusEnum.transferred
                && !TextUtils.isEmpty(((VideoAttachment) msg.getAttachment()).getPath());
    }

    public AbortableFuture downloadAttachment2(IMMessage message, RequestCallback<Void> callback) {
        // Only file attachments are downloaded; for anything else this returns null and the
        // callback never fires.
        if ((message.getAttachment() != null)
                && (message.getAttachment() instanceof FileAttachment)) {
            MsgService msgService = NIMClient.getService(MsgService.class);
            AbortableFuture<Void> downloadFuture =
                    msgService.downloadAttachment(message, false);
            // The callback is attached to the returned future, which the caller keeps for
            // aborting.
            downloadFuture.setCallback(callback);
            return downloadFuture;
        } else {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the global video display type to the default on every resume.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        if (videoKey != null) {
            PlayerManager.resumePlayer(videoKey);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoKey != null) {
            // Pausing matches on this activity's toString, while resuming uses the stored video
            // key.
            PlayerManager.pauseMatching(toString());
        }
    }
}
