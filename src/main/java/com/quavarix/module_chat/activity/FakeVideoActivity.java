/*
 * Shows an incoming-call screen for one user profile and, on answer, plays a video clip beside the
 * device's own camera preview while a countdown runs toward the VIP screen. The static
 * launchWithVideo path fetches the profile by ID, downloads the clip through VideoDownloader and
 * hands a filled Intent to the caller's listener via putArgs; onCreate reads those extras back.
 * onCreate wires the views, registers a SurfaceHolder callback that opens the camera once
 * permissions are granted, and shows the ringing layout. Tapping answer runs checkVip; an enabled
 * toggle switches to the calling layout, starts the player and a one-second Timer whose
 * CountdownTask updates the labels through the main-thread handler. onDestroy releases the camera,
 * timer, handler callbacks, event-bus registration and the ScreenGuard flag.
 */
package com.quavarix.module_chat.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_chat.databinding.ChatFakeVideoActivityBinding;

import chat.config.R2;
import chat.api.ChatRepository;
import app.call.rtc.CallNotifier;
import rtc.core.RtcEngineManager;
import app.chat.event.HangUpEvent;
import app.chat.event.SessionEvent;
import app.core.base.util.ScreenGuard;
import app.core.base.util.VideoDownloader;
import app.core.common.callback.Callback;
import app.browser.ImageLoader;
import app.api.model.session.SessionBatch;
import app.response.BasicResponse;
import app.remote.model.UserProfile;
import app.response.profile.Toggle;
import app.ui.options.DisplayOptions;
import app.player.PlayerManager;
import com.permission.core.helper.PermissionHelper;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views come from binding, built by createBinding; layoutRinging and layoutCalling are swapped so
 * only one is visible at a time.
 */
public class FakeVideoActivity extends BaseActivity<ChatFakeVideoActivityBinding> {
    // Log tag
    private final String logTag = "VideoStrategyActivity";
    // Mute toggle state, flipped by the mute button
    private boolean muted = true;
    // Video URL
    private String videoUrl = "";
    // VIP verification request status
    private boolean vipRequestPending = false;
    // Initialize remaining time, default is 15
    private int remainingSeconds = 15;
    // Initialize handler for executing tasks on the main thread
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Initialize timer, used to schedule tasks
    private Timer timer;
    // Initialize countdown task, used to record remaining time
    private CountdownTask countdownTask;
    // Set once the user taps the answer button
    private boolean hangUpRequested = false;
    // Animator set
    private AnimatorSet animatorSet;
    // Initialize Activity context
    private Context activityContext;
    // Initialize user information
    private UserProfile user;
    // 通话时的channelID
    private String channelId;

    // Update user information for UI display
    private void updateUserInfo(UserProfile user) {
        // A missing user extra leaves every label at its layout default.
        if (user == null) {
            return;
        }
        binding.tvName.setText(user.getName());
        // Appending "" turns the number into text, so setText takes the CharSequence overload
        // rather than treating the int as a resource ID.
        binding.tvScore.setText(user.getScore() + "");
        if (!TextUtils.isEmpty(user.getPhotoUrl())) {
            binding.tvDistance.setVisibility(View.VISIBLE);
            // The value shown is whatever getPhotoUrl() returns, passed as the format argument of
            // the _km string.
            binding.tvDistance.setText(getString(R2.StringRes._km, user.getPhotoUrl()));
        }else{
            binding.tvDistance.setVisibility(View.GONE);
        }
        // The signature wins over the title; when both are empty the line is hidden.
        if (!TextUtils.isEmpty(user.getSignature())) {
            binding.tvSignature.setVisibility(View.VISIBLE);
            binding.tvSignature.setText(user.getSignature());
        } else if (!TextUtils.isEmpty(user.getTitle())) {
            binding.tvSignature.setVisibility(View.VISIBLE);
            binding.tvSignature.setText(user.getTitle());
        } else {
            binding.tvSignature.setVisibility(View.GONE);
        }
        ImageLoader.with(this).load(user.getAvatar()).into((binding.ivAvatar));
    }

    /**
     * Receives the Intent already carrying the user, video and duration extras; starting the
     * activity is left to the implementer.
     */
    public interface OnVideoReadyListener{
        void onVideoReady(Intent intent);
    }

    /**
     * Stores the profile as a Serializable plus the video location and duration under the KEY_
     * constants that onCreate reads, then calls the listener synchronously with the same Intent,
     * so listener must not be null.
     */
    public static void putArgs(UserProfile user, Intent intent, String videoUrl, int duration, OnVideoReadyListener listener){
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USER, user);
        intent.putExtras(bundle);
        intent.putExtra(KEY_VIDEO_URL, videoUrl);
        intent.putExtra(KEY_VIDEO_DURATION, duration);
        listener.onVideoReady(intent);
    }

    // Initialize view
    private void initView() {
        // Set click event for mute button
        binding.ivMute.setOnClickListener(view -> {
            // Each tap swaps the icon and the flag together; the first tap, with muted starting
            // true, shows chat_icon_mute and sets it false.
            if (muted) {
                binding.ivMute.setImageResource(R2.DrawableRes.chat_icon_mute);
                muted = false;
            } else {
                binding.ivMute.setImageResource(R2.DrawableRes.chat_icon_unmute);
                muted = true;
            }
        });
        // Set click event for upgrade to VIP button
        binding.btnVip.setOnClickListener(view -> {
            ARouter.getInstance().build("/user/login/vip/activity").navigation(FakeVideoActivity.this);
        });
        // Set formatted text for the free call hint
        binding.tvFreeCall.setFormatText(R2.StringRes.free_call, (new DisplayOptions[]{DisplayOptions.create().setText(getString(R2.StringRes.free)).setRadius(16).setColorRes(R2.ColorRes.user_color_ff6d3b)}));
        // Set click event for switching camera button
        binding.ivSwitchCamera.setOnClickListener(view -> {
            // Toggles between the class's own ids 1 (front) and 2 (back); any value other than 1
            // becomes 1. switchCamera then reopens the camera with the new value.
            if (cameraFacing == 1) {
                cameraFacing = 2;
            } else {
                cameraFacing = 1;
            }
            switchCamera();
        });
        // Set click event for answer button
        binding.ivAnswer.setOnClickListener(view -> {
            // Set before checkVip so a HangUpEvent arriving while the VIP request is in flight is
            // already ignored.
            hangUpRequested = true;
            checkVip();
        });
        // Set click event for hang-up button
        binding.ivHangUp.setOnClickListener(view -> {
            // Stops the ring sound started in showRinging before closing; the close button only
            // finishes, but onDestroy also calls stopCall.
            RtcEngineManager.getInstance().stopCall();
            finish();
        });
        // Set click event for close button
        binding.ivClose.setOnClickListener(view -> {
            finish();
        });

        // Both labels start from the capped duration, e.g. "15" and "15S"; the first tick replaces
        // the call time with formatTime output.
        binding.tvCallTime.setText(remainingSeconds + "");
        binding.tvRemainingTime.setText(remainingSeconds + "S");
        // The player only receives the remote URL or downloaded path here; playback waits for
        // startPlayLogic in startCallTimer.
        binding.videoPlayer.setVideoUrl(videoUrl, "");
    }

    @SuppressLint("NewApi")
    private Camera openCamera(int type) {
        // Scans every camera and keeps the last index for each facing, so with two front cameras
        // the higher index is opened.
        int frontIndex = -1;
        int backIndex = -1;
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int cameraIndex = 0; cameraIndex < cameraCount; cameraIndex++) {
            Camera.getCameraInfo(cameraIndex, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontIndex = cameraIndex;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backIndex = cameraIndex;
            }
        }
        // Records the requested type even when no matching camera exists.
        cameraFacing = type;
        if (type == frontCameraId && frontIndex != -1) {
            return Camera.open(frontIndex);
        } else if (type == backCameraId && backIndex != -1) {
            return Camera.open(backIndex);
        }
        // Reached when no camera has the requested facing or type is neither 1 nor 2; startPreview
        // then returns without a preview.
        return null;
    }

    // Static method to load video
    public static void launchWithVideo(String userId, String videoUrl, int duration, Intent intent, FakeVideoActivity.OnVideoReadyListener listener) {
        // The single ID is wrapped in a list because the fetch takes a SessionBatch; the callback
        // is built with the application context rather than an activity.
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        ChatRepository.fetchSessionsByIds(null, new SessionBatch(userIds), new LoadVideoCallback(MyApplication.getContext(), videoUrl, intent, duration, listener));
    }

    // Load video callback class
    private static class LoadVideoCallback extends Callback<BasicResponse<List<UserProfile>>> {
        /**
         * These fields carry the launch arguments across the two asynchronous steps, profile fetch
         * then download.
         */
        final String url;
        final int duration;
        final FakeVideoActivity.OnVideoReadyListener listener;
        final Intent intent;

        public LoadVideoCallback(Context context, String videoUrl, Intent intent, int duration, FakeVideoActivity.OnVideoReadyListener listener) {
            super(context);
            this.url = videoUrl;
            this.intent = intent;
            this.duration = duration;
            this.listener = listener;
        }

        @Override
        public void onSuccess(Response<BasicResponse<List<UserProfile>>> response) {
            super.onSuccess(response);
            // Download the video once the first user has been found
            if (response.body() != null && response.body().getData().size() > 0) {
                UserProfile user = response.body().getData().get(0);
                // Passing this lets the nested callback read url, intent, duration and listener
                // when the download ends.
                VideoDownloader.getInstance().download(url, new LoadVideoCallback.VideoDownloadCallback(this, user));
            }
        }

        @Override
        public void onError(int code, String message) {
            // Errors go only to the base callback, so the listener is not called and nothing is
            // launched.
            super.onError(code, message);
        }

        static class VideoDownloadCallback implements VideoDownloader.DownloadListener {
            private final UserProfile user;
            private final LoadVideoCallback loadCallback;

            public VideoDownloadCallback(LoadVideoCallback loadCallback, UserProfile user) {
                this.loadCallback = loadCallback;
                this.user = user;
            }

            @Override
            public void onFallback() {
                // On fallback the original remote URL is passed on, so the player streams it
                // instead of a local file.
                putArgs(user, loadCallback.intent, loadCallback.url, loadCallback.duration, loadCallback.listener);
            }

            @Override
            public void onDownloaded(String localPath) {
                // The local path replaces the URL in the extras; onDestroy later deletes the file
                // at this path.
                putArgs(user, loadCallback.intent, localPath, loadCallback.duration, loadCallback.listener);
            }

            @Override
            public void onProgress(int progress) {

            }
        }
    }

    /**
     * Shared between putArgs, which writes the extras, and onCreate, which reads them.
     */
    public static final String KEY_VIDEO_URL = "intent_key_video_url";
    public static final String KEY_VIDEO_DURATION = "intent_key_video_duration";
    public static final String KEY_USER = "intent_key_user";

    // Countdown task, run every second by the timer
    private class CountdownTask extends TimerTask {

        /**
         * Seconds elapsed since answering, rendered by formatTime.
         */
        int countdown = 0;

        @Override
        public void run() {
            // Runs on the Timer thread, which is why label updates are posted through mainHandler.
            // With a duration of 5, ticks one to four show 4S to 1S and 00:01 to 00:04; tick five
            // opens the VIP screen and finishes.
            remainingSeconds--; // Decrement remaining time by 1
            countdown++;
            if (remainingSeconds == 0) {
                // If remaining time is 0, start VIP activity and close current activity
                ARouter.getInstance().build("/user/login/vip/activity").navigation(FakeVideoActivity.this);
                FakeVideoActivity.this.finish();
            } else {
                // If remaining time is not 0, post a task to update UI on main thread
                mainHandler.post(() -> {
                    // Set remaining time text
                    binding.tvRemainingTime.setText(remainingSeconds + "S");
                    binding.tvCallTime.setText(formatTime(countdown));
                });
            }
        }
    }

    /**
     * stopCall silences the ringing before the calling layout, the countdown and playback begin.
     */
    private void startCallTimer() {
        RtcEngineManager.getInstance().stopCall();
        binding.layoutRinging.setVisibility(View.GONE);
        binding.layoutCalling.setVisibility(View.VISIBLE);
        restartTimer();
        binding.videoPlayer.startPlayLogic();
    }

    /**
     * Called once from onCreate, after the views and surface are set up.
     */
    private void showRinging() {
        binding.layoutRinging.setVisibility(View.VISIBLE);
        binding.layoutCalling.setVisibility(View.GONE);
        RtcEngineManager.getInstance().playSound(RtcEngineManager.SoundType.RING);
    }

    /**
     * Kept so onDestroy can detach the same callback instance from surfaceHolder.
     */
    private SurfaceHolder.Callback surfaceCallback;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * 1 and 2 are this class's own labels, not Camera indexes; openCamera maps them to real
     * indexes by facing.
     */
    private final int frontCameraId = 1;
    private final int backCameraId = 2;
    private int cameraFacing = frontCameraId;

    // Ask the user to confirm before hanging up
    private void showHangUpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setTitle(getString(R2.StringRes.tips));
        builder.setMessage(getString(R2.StringRes.confirm_hung_up));
        builder.setPositiveButton(getString(R2.StringRes.Confirm), (dialog, which) -> {
            finish();
        });
        builder.setNegativeButton(getString(R2.StringRes.common_cancel), (dialog, which) -> {

        });
        builder.show();
    }

    /**
     * Examples: 9 gives "00:09", 42 gives "00:42", 75 gives m=1 and s=15, so "01:15"; one hour or
     * more gives an empty string.
     */
    private String formatTime(int seconds) {
        if (seconds < 10) {
            return "00:0" + seconds;
        }
        if (seconds < 60) {
            return "00:" + seconds;
        } else if (seconds < 60 * 60) {
            int m = seconds / 60;
            int s = seconds - (m * 60);
            if (m < 10) {
                if (s < 10) {
                    return "0" + m + ":0" + s;
                } else {
                    return "0" + m + ":" + s;
                }
            } else {
                if (s < 10) {
                    return m + ":0" + s;
                } else {
                    return m + ":" + s;
                }
            }
        } else {
            return "";
        }
    }

    /**
     * All three must be granted before startPreview runs, checked in both surfaceCreated and
     * onPermissionsGranted.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    // Starts the preview once all required permissions are granted
    @Override
    public void onPermissionsGranted(@NonNull String[] permissions) {
        // The whole list is rechecked because a grant callback can report only some of the
        // requested permissions.
        super.onPermissionsGranted(permissions);
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < this.permissions.length; i++) {
            if (!PermissionHelper.with(FakeVideoActivity.this).isGranted(this.permissions[i])) {
                permissionList.add(this.permissions[i]);
            }
        }
        if (permissionList.size() == 0) {
            // Uses the holder saved in surfaceCreated, since the permission result arrives
            // separately from the surface callback.
            startPreview(currentHolder);
        }
    }

    private SurfaceHolder currentHolder;

    private void startPreview(SurfaceHolder holder) {
        camera = openCamera(cameraFacing);
        if (camera == null) {
            return;
        }
        // Rotates the preview 90 degrees; switchCamera applies the same rotation after reopening.
        camera.setDisplayOrientation(90);
        // Parameters are read and written back unchanged.
        Camera.Parameters param = camera.getParameters();
        camera.setParameters(param);
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A failed display attachment is only logged; startPreview is still called on the
            // camera.
            e.printStackTrace();
        }
        camera.startPreview();
    }

    private void setupSurface() {
        surfaceHolder = binding.surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        // SURFACE_TYPE_PUSH_BUFFERS is deprecated and ignored on newer Android versions, where the
        // system sets the type itself.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                // Saved so onPermissionsGranted can start the preview once the permission request
                // returns.
                currentHolder = holder;
                List<String> permissionList = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    if (!PermissionHelper.with(FakeVideoActivity.this).isGranted(permissions[i])) {
                        permissionList.add(permissions[i]);
                    }
                }
                if (permissionList.size() == 0) {
                    startPreview(holder);
                } else {
                    // The outcome arrives in onPermissionsGranted, which starts the preview when
                    // all permissions are granted.
                    PermissionHelper.with(FakeVideoActivity.this).request(permissionList.toArray(new String[]{}));
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // Clearing the holder and releasing the camera here frees the camera whenever the
                // surface goes away, not only in onDestroy.
                currentHolder = null;
                releaseCamera();
            }
        };
        surfaceHolder.addCallback(surfaceCallback);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // With swipe-back off, the screen closes only through the buttons, the back dialog, events
        // or the countdown.
        return false;
    }

    @Override
    public ChatFakeVideoActivityBinding createBinding() {
        return ChatFakeVideoActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        showHangUpDialog();
    }

    // Method for initialization when the activity is created
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the screen appear over the lock screen and turn the display on, as an incoming call
        // would.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        CallNotifier.getInstance().cancelCallNotification();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hangUpRequested = false;
        activityContext = this;
        // May be null if the extra is missing; updateUserInfo then returns early.
        user = (UserProfile) getIntent().getSerializableExtra(KEY_USER);
        videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        // This key is not among the KEY_ constants and putArgs does not set it, so it is null
        // unless the launcher adds it.
        channelId = getIntent().getStringExtra("invent_channelId");
        // Get remaining time from intent, default is 15
        remainingSeconds = getIntent().getIntExtra(KEY_VIDEO_DURATION, 15);
        if (remainingSeconds > 15) {
            remainingSeconds = 15;
        }
        // Static flag turned off while this screen is shown and restored in onDestroy.
        ScreenGuard.enabled = false;
        initView();
        setupSurface();
        updateUserInfo(user);
        showRinging();
        // Registered last, so events reach the activity only after views, surface and user info
        // are set up.
        EventBus.getDefault().register(this);
    }

    // Method for releasing resources when the activity is destroyed
    @Override
    public void onDestroy() {
        CallNotifier.getInstance().cancelCallNotification();
        ScreenGuard.enabled = true;
        if (surfaceCallback != null) {
            // Detaching the callback first means a later surface teardown does not call back into
            // this activity.
            surfaceHolder.removeCallback(surfaceCallback);
        }
        releaseCamera();
        RtcEngineManager.getInstance().stopCall();
        // Destroy video player
        PlayerManager.releaseMatching(this.toString());
        // Stop timer
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Stop countdown task
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        // Remove all callbacks and messages on main thread
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        // Delete video file
        deleteVideoFile(videoUrl);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Method for resuming when the activity resumes
    @Override
    public void onResume() {
        super.onResume();
    }

    // Check VIP status method
    private void checkVip() {
        // 如果已发起VIP查询，则直接拦截后续请求
        if (vipRequestPending) {
            return;
        }

        vipRequestPending = true;
        ChatRepository.fetchAnnouncement(this, new Callback<BasicResponse<Toggle>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Toggle>> response) {
                super.onSuccess(response);

                // After destruction the callback returns early and leaves vipRequestPending set.
                if (FakeVideoActivity.this.isDestroyed()) {
                    return;
                }

                vipRequestPending = false;

                // Check VIP status
                if (response.body().getData().enabled) {
                    startCallTimer();// 启动计时器
                    // The heartbeat response goes to a plain base callback and is not handled
                    // here.
                    ChatRepository.sendHeartbeat(FakeVideoActivity.this, new Callback<>(FakeVideoActivity.this));// 启动心跳任务
                } else {
                    // If user is not VIP, start VIP activity
                    ARouter.getInstance().build("/user/login/vip/activity").navigation(FakeVideoActivity.this);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);

                if (FakeVideoActivity.this.isDestroyed()) {
                    return;
                }

                vipRequestPending = false;

                // An error is handled like a disabled toggle and opens the VIP screen.
                ARouter.getInstance().build("/user/login/vip/activity").navigation(FakeVideoActivity.this);
            }
        });
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are recreated on every
     * restart.
     */
    private void restartTimer() {
        if (timer != null) {
            timer.cancel(); // Cancel previous timer
        }
        if (countdownTask != null) {
            countdownTask.cancel(); // Cancel previous countdown task
        }
        timer = new Timer(); // Create new timer
        countdownTask = new CountdownTask(); // Create new countdown task
        // The first tick fires one second after answering, then once per second.
        timer.schedule(countdownTask, 1000, 1000); // Schedule countdown task to execute every second
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpWithChannelId(HangUpEvent event) {
        // Acts only before the user answers and only when the event's channel matches ours,
        // compared ignoring case.
        if (!this.hangUpRequested && channelId != null && channelId.equalsIgnoreCase(event.channelId)) {
            RtcEngineManager.getInstance().stopCall();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUp(SessionEvent event) {
        RtcEngineManager.getInstance().stopCall();
        finish();
    }


    /**
     * The null check and reset make this idempotent, since both surfaceDestroyed and onDestroy
     * call it.
     */
    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    // Method for deleting video file
    public void deleteVideoFile(String filePath) {
        // A null path makes the File constructor throw, which the catch logs; the result of delete
        // is ignored.
        try {
            File file = new File(filePath);
            // Check if file exists
            if (file.exists()) {
                // Delete file
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the current camera, reopens it with the new facing and reattaches it to the
     * surface; any exception is logged and the preview stays stopped.
     */
    private void switchCamera() {
        try {
            camera.stopPreview();
            camera.release();
            // Both branches pass the same value openCamera would get from cameraFacing, which the
            // click handler has already flipped.
            if (cameraFacing == frontCameraId) {
                camera = openCamera(frontCameraId);
            } else if (cameraFacing == backCameraId) {
                camera = openCamera(backCameraId);
            }
            camera.setPreviewDisplay(binding.surfaceView.getHolder());
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
