/*
 * Runs one video call on screen from ringing to hang-up. onCreate closes at once when the shared
 * call manager has no ready engine; otherwise it reads the intent extras, wires the buttons and
 * starts the local preview. Once both microphone and camera are granted, it either sends the
 * invite or arms the accept and reject buttons. Engine events come in through callListener and
 * move onto the main thread. A joined peer runs onConnected, which shows the remote video, starts
 * the timer and a per-minute charge task, while busy, reject, timeout, cancel and leave events go
 * through endByPeer. The ending paths shown post or call finish, which sets the finishing flag
 * that onPause reads, leaves the channel and removes the task, and onDestroy stops charging and
 * detaches the listener.
 */
package com.quavarix.module_chat.rtc_features.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.permission.core.helper.PermissionHelper;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_chat.activity.SmallScreenPermissionActivity;
import com.quavarix.module_chat.databinding.ChatVideoActivityBinding;
import com.quavarix.module_common.dialog.GiftDialogFragment;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.api.model.session.SessionTokenBody;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.browser.UserManager;
import app.call.rtc.CallNotifier;
import app.call.rtc.RtcCallManager;
import app.callback.ResultCallback;
import app.chat.event.HangUpEvent;
import app.chat.event.SessionEvent;
import app.chat.model.CallParams;
import app.chat.util.UserRepository;
import app.core.common.callback.Callback;
import app.remote.model.UserProfile;
import app.response.BasicResponse;
import app.response.profile.PageRange;
import app.response.session.ArticleDetail;
import chat.api.ChatRepository;
import chat.config.R2;
import core.app.base.rtc.engine.RtcFloatManager;
import core.app.common.net.request.body.CostDiamondsBody;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import rtc.callback.VideoCallCallback;
import rtc.core.RtcEngineManager;
import rtc.core.RtcEventAdapter;

/**
 * The video call screen, the twin of the voice call screen: an outgoing call (launch) or an
 * incoming one (the invent_* extras), the local and remote video, the per-minute charge, mute,
 * camera switch, gifts during the call and the small window.
 */
@Route(path = "/chat/social_contact_video/activity", name = "social_contact_video")
public class SocialContactVideoActivity extends BaseActivity<ChatVideoActivityBinding> {
    /**
     * Intent key for the serialized CallParams of the person being called; launch sets it together
     * with invent_call_received false.
     */
    public static final String EXTRA_CALL_OUT_USER = "call_out_user";
    /** Agora's render mode that fills the view. */
    private static final int RENDER_MODE_HIDDEN = 1;

    /**
     * Current local microphone state, toggled by the audio button and passed straight to
     * muteLocalAudioStream.
     */
    public boolean isMuted;
    /**
     * True for an incoming call; it picks the branch in startCallFlow and decides which end events
     * apply, for instance a busy or reject notice only closes an outgoing call.
     */
    public boolean isCallReceived;
    /**
     * Filled from the intent; for an outgoing call channelName is replaced from the call manager
     * in onConnected, and it is sent as the charge detail each minute.
     */
    public String channelName, channelId, fromAccountId, fromRaccId, requestId;
    /**
     * Built in setupIncomingCallButtons from channelId, fromAccountId and requestId; acceptCall
     * and reject pass it on, so both rely on that setup having run.
     */
    public InviteParamBuilder inviteParam;
    /**
     * From the strategy extra; when set, reject only stops the call and closes, and onPause ends
     * the call once the window has had focus.
     */
    public boolean strategyFlag;
    public RtcCallManager callManager;
    public CallParams callOutUser;
    public UserProfile remoteUser;
    /**
     * Runs ChargeMinute; recreated on each onConnected and shut down by stopCallTimer, so it is
     * null outside a connected call.
     */
    public ScheduledThreadPoolExecutor scheduledExecutor;
    /**
     * Main-thread handler used to post finish and toasts from callbacks; onDestroy clears its
     * queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Remote video surface, created once on the first connect; it moves between this screen's
     * container and the floating window.
     */
    public SurfaceView remoteView;
    /**
     * Time of the last accept tap, starting at 0 so the first tap always passes the 5 second
     * guard.
     */
    public long lastClickTime;
    /**
     * Keeps startCallTimer from resetting the chronometer base when onConnected runs again.
     */
    public boolean timerStarted;
    /**
     * Set by finish and onDestroy so onPause neither pushes the task back nor opens a float window
     * while closing.
     */
    public boolean finishing;
    /**
     * Latches true the first time the window gains focus and never returns to false; onPause
     * ignores pauses before that.
     */
    public boolean windowFocused;
    /**
     * Set when the overlay permission screen is opened from the small button, so the next onPause
     * skips the float window once.
     */
    public boolean fromSmallPermission;
    /**
     * Both are required: missingPermissions checks this list, and a denial of any of them hangs
     * up.
     */
    private final String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    /**
     * Starts an outgoing call screen; no invent_* ids are set, so only the callee name and the
     * cancel row appear.
     */
    public static void launch(Context context, CallParams user) {
        Intent intent = new Intent(context, SocialContactVideoActivity.class);
        intent.putExtra(EXTRA_CALL_OUT_USER, user);
        intent.putExtra("invent_call_received", false);
        context.startActivity(intent);
    }

    /** Charges one call minute; a failure ends the call (9: no diamonds left, 35: VIP expired). */
    private class ChargeMinute implements Runnable {
        /**
         * Uid of the peer in the channel, sent in the charge body's timestamp field.
         */
        private final long remoteUid;

        ChargeMinute(long remoteUid) {
            this.remoteUid = remoteUid;
        }

        @Override
        public void run() {
            // Runs on an executor thread, so the error path posts back to the handler before
            // touching views or the toast.
            CostDiamondsBody body = new CostDiamondsBody();
            body.type = "videoChat";
            body.timestamp = remoteUid;
            body.detail = channelName;
            ChatRepository.fetchRoomDetail(SocialContactVideoActivity.this, body, new Callback<BasicResponse<PageRange>>(SocialContactVideoActivity.this) {
                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    handler.post(() -> {
                        // A response that arrives after the screen closed does nothing.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (code == 9) {
                            openRecharge(SocialContactVideoActivity.this);
                            ToastUtils.showLong(R2.string.diamonds_not_enough);
                        } else if (code == 35) {
                            ToastUtils.showLong(R2.string.vip_expired);
                        }
                        // Any error code, not only 9 and 35, stops charging and hangs up, which
                        // ends in finish through FinishCallback.
                        stopConsume(SocialContactVideoActivity.this);
                        hangUpAndFinish();
                    });
                }
            });
        }
    }

    /**
     * Registered in initCallUi and removed in onDestroy; each handler hops to the main thread
     * because onConnected and endByPeer change views.
     */
    public final RtcEventAdapter callListener = new RtcEventAdapter() {
        @Override
        public void onPeerJoined(int uid, int elapsed) {
            runOnUiThread(() -> onConnected(uid));
        }

        @Override
        public void onCallFailed(int errorCode, String errorMsg, boolean needFinish) {
            // Only errors marked needFinish close the screen; others leave it as it is.
            if (needFinish) {
                handler.post(SocialContactVideoActivity.this::finish);
            }
        }

        @Override
        public void onRejectedBusy(String account) {
            // Busy only ends an outgoing call: the caller has isCallReceived false, so applies is
            // true, while the callee ignores it.
            runOnUiThread(() -> endByPeer(!isCallReceived, R2.string.call_bill_other_busy));
        }

        @Override
        public void onRejectedByUser(String account) {
            runOnUiThread(() -> endByPeer(!isCallReceived, R2.string.call_bill_reject));
        }

        @Override
        public void onCallTimeout() {
            // A timeout ends the call on both sides; the callee sees the no-answer text and the
            // caller the timeout text.
            runOnUiThread(() -> endByPeer(true, isCallReceived ? R2.string.call_bill_no_answer : R2.string.call_timeout));
        }

        @Override
        public void onChannelClosed(String account) {
            runOnUiThread(() -> endByPeer(true, R2.string.other_hung_up));
        }

        @Override
        public void onInviteCancelled(String account) {
            // A cancelled invite only matters to the callee; the caller's own cancel closes
            // through FinishCallback instead.
            runOnUiThread(() -> endByPeer(isCallReceived, R2.string.call_end));
        }

        // Leaving and dropping out are handled the same as a hang-up by the peer.
        @Override
        public void onPeerLeft(int uid) {
            runOnUiThread(() -> endByPeer(true, R2.string.other_hung_up));
        }

        @Override
        public void onPeerDropped(int uid) {
            runOnUiThread(() -> endByPeer(true, R2.string.other_hung_up));
        }
    };

    @Override
    public ChatVideoActivityBinding createBinding() {
        return ChatVideoActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callManager = RtcCallManager.getInstance();
        // Without a ready engine there is nothing to render into, so the screen closes and removes
        // its task before any view is wired.
        if (!callManager.isEngineReady() || callManager.getRtcEngine() == null) {
            finishActivityCompat();
            return;
        }
        // Lets the call screen light the display and show over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The call notification is cleared once the screen is up.
        CallNotifier.getInstance().cancelCallNotification();
        readIntentExtras();
        initCallUi();
    }

    private void readIntentExtras() {
        // invent_call_received defaults to false, so an intent without it is treated as outgoing.
        isCallReceived = getIntent().getBooleanExtra("invent_call_received", false);
        channelName = getIntent().getStringExtra("rtc_channel_name");
        channelId = getIntent().getStringExtra("invent_channelId");
        fromAccountId = getIntent().getStringExtra("invent_fromAccountId");
        requestId = getIntent().getStringExtra("invent_requestId");
        fromRaccId = getIntent().getStringExtra("invent_from_raccid");
        // Null on an incoming call; initCallUi, startCallFlow and loadRemoteUser branch on it.
        callOutUser = (CallParams) getIntent().getSerializableExtra(EXTRA_CALL_OUT_USER);
        strategyFlag = getIntent().getBooleanExtra("strategy", false);
    }

    private void initCallUi() {
        // The listener is added before the invite is sent or armed below, so events from that call
        // reach this screen.
        callManager.addListener(callListener);
        SurfaceView localView = RtcEngine.CreateRendererView(this);
        binding.localVideoContainer.addView(localView);
        // Uid 0 binds the canvas to the local user, so the preview shows before anyone joins.
        callManager.getRtcEngine().setupLocalVideo(new VideoCanvas(localView, RENDER_MODE_HIDDEN, 0));
        callManager.getRtcEngine().startPreview();

        binding.switchCameraButton.setOnClickListener(v -> callManager.switchCamera());
        binding.audioSwitchButton.setOnClickListener(v -> {
            isMuted = !isMuted;
            callManager.getRtcEngine().muteLocalAudioStream(isMuted);
            binding.audioSwitchButton.setImageResource(isMuted ? R2.DrawableRes.chat_icon_mute : R2.DrawableRes.chat_icon_unmute);
        });
        binding.hangupButton.setOnClickListener(v -> hangUpAndFinish());
        binding.giftButton.setOnClickListener(v -> showGiftDialog());
        binding.screenSmallerButton.setOnClickListener(v -> onSmallClick());

        // Outgoing shows the cancel row; incoming needs all three invite ids, and when any is
        // empty neither row appears.
        if (!isCallReceived && callOutUser != null) {
            binding.nicknameText.setText(callOutUser.name);
            binding.notAcceptLayout.setVisibility(View.VISIBLE);
            binding.cancelButton.setOnClickListener(v -> cancelOutgoingCall());
            binding.inviteText.setText(R2.string.invite_for_answer);
        } else if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(fromAccountId) && !TextUtils.isEmpty(channelId)) {
            binding.acceptRejectLayout.setVisibility(View.VISIBLE);
            binding.inviteText.setText(R2.string.invite_you_video);
        }
        // With both permissions already granted the call proceeds now; otherwise
        // onPermissionsGranted resumes it once nothing is missing.
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            startCallFlow();
        } else {
            PermissionHelper.with(this).request(missing.toArray(new String[0]));
        }
        // Runs whatever the permission state, so the profile loads behind the permission prompt
        // too.
        loadRemoteUser();
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionHelper.with(this).isGranted(permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private void startCallFlow() {
        if (isCallReceived) {
            setupIncomingCallButtons();
        } else if (callOutUser != null) {
            startOutgoingCall();
        }
    }

    @Override
    public void onPermissionsGranted(@NonNull String[] granted) {
        super.onPermissionsGranted(granted);
        // A partial grant, such as camera only, waits, since the full list is checked again.
        if (missingPermissions().isEmpty()) {
            startCallFlow();
        }
    }

    @Override
    public void onPermissionsDenied(@NonNull String[] denied) {
        super.onPermissionsDenied(denied);
        // Any denial ends the call through hangup and FinishCallback.
        hangUpAndFinish();
    }

    private void loadRemoteUser() {
        String callId;
        // Outgoing calls look the user up by raccId, else accountId; incoming by fromRaccId, else
        // fromAccountId. If callOutUser has no accountId, the incoming ids are used.
        if (callOutUser != null && !TextUtils.isEmpty(callOutUser.accountId)) {
            callId = !TextUtils.isEmpty(callOutUser.raccId) ? callOutUser.raccId : callOutUser.accountId;
        } else {
            callId = !TextUtils.isEmpty(fromRaccId) ? fromRaccId : fromAccountId;
        }
        UserRepository.getInstance().loadProfile(callId, this, this, user -> {
            // A null profile or a destroyed screen leaves the views as they are.
            if (user == null || isDestroyed()) {
                return;
            }
            remoteUser = user;
            binding.nicknameText.setText(user.getName());
            binding.genderText.setText(user.getScore() + "");
            binding.distanceText.setVisibility(TextUtils.isEmpty(user.getPhotoUrl()) ? View.GONE : View.VISIBLE);
            binding.distanceText.setText(getString(R2.string._km, user.getPhotoUrl()));
            // City wins over country; with both empty the location row hides.
            String location = !TextUtils.isEmpty(user.getCity()) ? user.getCity() : user.getCountry();
            binding.locationText.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
            binding.locationText.setText(location);
            ImageLoader.with(this).load(user.getProvince()).apply(ImageOptions.blurOptions(user.getIntro())).into(binding.iconBackground);
        });
    }

    private void startOutgoingCall() {
        // The RING state stays until onConnected or an ending path calls stopCall.
        RtcEngineManager.getInstance().setCallState(RtcEngineManager.CallState.RING);
        UserProfile me = UserManager.getInstance().getCurrentUser();
        RtcCallManager.getInstance().setExtraT(callOutUser.raccId);
        // The login account is preferred as the display nick, falling back to the name.
        String nick = !TextUtils.isEmpty(callOutUser.loginAccount) ? callOutUser.loginAccount : callOutUser.name;
        // The current user id is cast to int for use as the channel uid.
        callManager.startCall(ChannelType.VIDEO, me.getPhone(), callOutUser.accountId, (int) me.getUserId(),
                callOutUser.extraInfo, callOutUser.raccId, nick, new FinishCallback() {
                    // A sent invite keeps the screen ringing; a failed one closes it.
                    @Override
                    public void onSuccess(Void result) {
                    }
                });
    }

    private void setupIncomingCallButtons() {
        RtcEngineManager.getInstance().setCallState(RtcEngineManager.CallState.RING);
        inviteParam = new InviteParamBuilder(channelId, fromAccountId, requestId);
        RtcCallManager.getInstance().setRecordUrl(fromRaccId);
        binding.acceptButton.setOnClickListener(v -> {
            // A tap within 5 seconds of the last one is dropped and also restarts the window. For
            // taps at 0 s, 3 s and 7 s, the first passes, the second is dropped, and the third is
            // dropped too, since the window restarted at 3 s.
            if (System.currentTimeMillis() - lastClickTime < 5 * 1000) {
                lastClickTime = System.currentTimeMillis();
                return;
            }
            lastClickTime = System.currentTimeMillis();
            binding.loadingProgress.setVisibility(View.VISIBLE);
            // Acceptance is first checked with the server, and the reply is handled by
            // VideoCallCallback, which gets this screen as both context and target.
            ChatRepository.queryMessage(this, new SessionTokenBody(fromAccountId, "videoChat"), new VideoCallCallback(this, this));
        });
        binding.rejectButton.setOnClickListener(v -> {
            // With the strategy flag, rejecting skips the signalling reply and only stops the call
            // and closes.
            if (strategyFlag) {
                RtcEngineManager.getInstance().stopCall();
                finish();
            } else {
                rejectCall(this);
            }
        });
    }

    /** The other side is in the channel: its video shows, the timer runs and each minute is charged. */
    private void onConnected(int uid) {
        if (isDestroyed()) {
            return;
        }
        // Both invite rows and the user card hide at once, whichever side this screen is.
        binding.loadingProgress.setVisibility(View.GONE);
        binding.acceptRejectLayout.setVisibility(View.GONE);
        binding.notAcceptLayout.setVisibility(View.GONE);
        binding.hangupLayout.setVisibility(View.VISIBLE);
        binding.screenSmallerButton.setVisibility(View.VISIBLE);
        binding.userLayout.setVisibility(View.GONE);
        if (!isCallReceived) {
            // The caller takes the channel name from the manager at connect time; the callee got
            // it from the intent.
            channelName = callManager.channelName;
        }
        // A second join event reuses the surface and its canvas, so the remote view is never added
        // twice.
        if (remoteView == null) {
            remoteView = RtcEngine.CreateRendererView(this);
            binding.remoteVideoContainer.addView(remoteView);
            callManager.getRtcEngine().setupRemoteVideo(new VideoCanvas(remoteView, RENDER_MODE_HIDDEN, uid));
        }
        startCallTimer();
        // An earlier charge task is stopped first, so repeated join events never charge twice per
        // minute.
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
        }
        scheduledExecutor = new ScheduledThreadPoolExecutor(2);
        // An initial delay of 0 charges the first minute at connect, then every 60000 ms. A call
        // of 2 min 30 s is charged at 0, 60 and 120 s, three times in all.
        scheduledExecutor.scheduleAtFixedRate(new ChargeMinute(uid), 0, 60 * 1000, TimeUnit.MILLISECONDS);
        RtcEngineManager.getInstance().stopCall();
    }

    /** The peer ended the call (when it applies): the reason shows and the screen closes. */
    private void endByPeer(boolean applies, int message) {
        // The applies flag lets one helper serve events that concern only one side.
        if (isDestroyed() || !applies) {
            return;
        }
        ToastUtils.showShort(message);
        RtcEngineManager.getInstance().stopCall();
        // finish is posted rather than called, so it runs after the current event handler returns.
        handler.post(this::finish);
    }

    private void startCallTimer() {
        if (timerStarted) {
            return;
        }
        timerStarted = true;
        binding.callTimer.setVisibility(View.VISIBLE);
        // The base is the connect moment, so the chronometer shows time since the peer joined.
        binding.callTimer.setBase(SystemClock.elapsedRealtime());
        binding.callTimer.start();
    }

    private void stopCallTimer() {
        // shutdownNow cancels the repeating charge, and nulling the field tells later calls it is
        // already gone.
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
        binding.callTimer.stop();
    }

    /** Accepts the invite: the call joins the channel, or ends when that fails. */
    private void acceptCall() {
        int uid = (int) UserManager.getInstance().getCurrentUser().getUserId();
        callManager.acceptCall(inviteParam, channelId, channelName, "", uid, fromRaccId, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ended(true);
            }

            @Override
            public void onFailed(int code) {
                // Code -10 closes without the end notice and toast; any other failure reports the
                // end first.
                ended(code != -10);
            }

            @Override
            public void onException(Throwable exception) {
                ended(true);
            }

            // tell decides whether the call-end notice and toast go out; the screen closes either
            // way.
            private void ended(boolean tell) {
                if (tell) {
                    callManager.getCallListener().notifyCallEnd(ChannelType.VIDEO, fromAccountId, 0, fromRaccId);
                    handler.post(() -> ToastUtils.showShort(R2.string.call_end));
                }
                handler.post(SocialContactVideoActivity.this::finish);
            }
        });
    }

    private void cancelOutgoingCall() {
        callManager.cancelInvite(new FinishCallback());
    }

    private void hangUpAndFinish() {
        callManager.hangup(new FinishCallback());
    }

    /** Every outcome stops the ringing and closes the screen. */
    private class FinishCallback implements RequestCallback<Void> {
        @Override
        public void onSuccess(Void result) {
            done();
        }

        @Override
        public void onFailed(int code) {
            done();
        }

        @Override
        public void onException(Throwable exception) {
            done();
        }

        private void done() {
            RtcEngineManager.getInstance().stopCall();
            handler.post(SocialContactVideoActivity.this::finish);
        }
    }

    private void reject() {
        // Unlike FinishCallback, a failure closes the screen only for the listed codes. Code 408
        // shows a timeout toast and leaves the screen open, and other codes do nothing.
        callManager.rejectWithReason(inviteParam, fromRaccId, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                finish();
            }

            @Override
            public void onFailed(int code) {
                if (code == 408) {
                    ToastUtils.showShort(R2.string.call_timeout);
                } else if (code == 10404 || code == 10408 || code == 10409 || code == 10201) {
                    // For these codes both signalling and the channel are left before closing.
                    callManager.leaveSignalAndRtc(null);
                    finish();
                }
            }

            @Override
            public void onException(Throwable exception) {
                callManager.leaveSignalAndRtc(null);
                finish();
            }
        });
        // stopCall runs right after the reject is sent, before any reply arrives.
        RtcEngineManager.getInstance().stopCall();
    }

    // ---- gifts

    private void showGiftDialog() {
        // There is no gift target until the profile has loaded.
        if (remoteUser == null) {
            return;
        }
        GiftDialogFragment dialog = new GiftDialogFragment();
        Bundle args = new Bundle();
        args.putInt(GiftDialogFragment.GIFT_TYPE_KEY, 2);
        args.putString(GiftDialogFragment.SEND_SOMEONE_KEY, remoteUser.getNickname());
        dialog.setArguments(args);
        dialog.setSendListener(new ResultCallback() {
            @Override
            public void deliver(ArticleDetail detail) {
                // The chat service is looked up through the router at send time, and a missing
                // service or gift detail sends nothing. The string it returns is played as the
                // animation URL.
                ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(SocialContactVideoActivity.this);
                if (service != null && detail != null) {
                    playSvga(service.buildGiftMessage(detail, remoteUser.getPhone(), SocialContactVideoActivity.this));
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "gift");
    }

    private void playSvga(String url) {
        try {
            // Only a malformed URL is caught; a decode error is ignored and the player stays
            // hidden.
            new SVGAParser(this).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    binding.svgPlayer.setImageDrawable(new SVGADrawable(videoItem));
                    binding.svgPlayer.setVisibility(View.VISIBLE);
                    binding.svgPlayer.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    // ---- small window

    private void onSmallClick() {
        // With overlay permission the task goes behind and the remote view floats. Without it, the
        // permission screen opens and fromSmallPermission marks that path for onPause.
        if (PermissionUtils.checkPermission(this)) {
            moveTaskToBack(true);
            showFloatWindow();
        } else {
            fromSmallPermission = true;
            SmallScreenPermissionActivity.start(this);
        }
    }

    private void showFloatWindow() {
        if (remoteView != null) {
            // Tapping the floating view brings this task back, and onResume then reclaims the
            // surface.
            RtcFloatManager.getInstance().show(this, remoteView, v -> moveToFront());
        }
    }

    private void moveToFront() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The first task whose base activity is this class is brought forward.
        for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(Integer.MAX_VALUE)) {
            if (task.baseActivity != null && TextUtils.equals(getClass().getName(), task.baseActivity.getClassName())) {
                am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the remote surface sits elsewhere, such as in the float window, it is detached and
        // put back here, since a view can have only one parent.
        if (remoteView != null && remoteView.getParent() != binding.remoteVideoContainer) {
            RtcFloatManager.getInstance().dismiss();
            if (remoteView.getParent() != null) {
                ((ViewGroup) remoteView.getParent()).removeView(remoteView);
            }
            binding.remoteVideoContainer.addView(remoteView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the strategy flag, leaving the focused screen ends the call outright.
        if (windowFocused && strategyFlag) {
            RtcEngineManager.getInstance().stopCall();
            finish();
            return;
        }
        // No float window while closing or before the window has ever had focus.
        if (finishing || !windowFocused) {
            return;
        }
        // From here the call goes on in the background. The float window shows when overlay
        // permission is granted; otherwise this screen is registered as ignored with the float
        // manager.
        moveTaskToBack(true);
        if (fromSmallPermission) {
            fromSmallPermission = false;
            RtcFloatManager.getInstance().addIgnoredActivity(SocialContactVideoActivity.class);
        } else if (PermissionUtils.checkPermission(this)) {
            showFloatWindow();
        } else {
            RtcFloatManager.getInstance().addIgnoredActivity(SocialContactVideoActivity.class);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!windowFocused) {
            windowFocused = hasFocus;
        }
    }

    @Override
    public boolean keepScreenOn() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly. Confirming stops the timer and the call state, then hangs
        // up an incoming call or cancels an outgoing invite, even one already connected.
        new AlertDialog.Builder(this)
                .setTitle(R2.string.tips)
                .setMessage(R2.string.confirm_hung_up)
                .setPositiveButton(R2.string.Confirm, (dialog, which) -> {
                    stopCallTimer();
                    RtcEngineManager.getInstance().stopCall();
                    if (isCallReceived) {
                        hangUpAndFinish();
                    } else {
                        cancelOutgoingCall();
                    }
                })
                .setNegativeButton(R2.string.common_cancel, null)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(HangUpEvent event) {
        // Only a hang-up for this screen's channel counts, compared ignoring case; an outgoing
        // call has a null channelId and so ignores these events.
        if (channelId != null && channelId.equalsIgnoreCase(event.channelId)) {
            RtcEngineManager.getInstance().stopCall();
            hangUpAndFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(SessionEvent event) {
        // Any session event ends the call, whatever it carries.
        RtcEngineManager.getInstance().stopCall();
        stopCallTimer();
        hangUpAndFinish();
    }

    public void finishActivityCompat() {
        RtcFloatManager.getInstance().dismiss();
        finishAndRemoveTask();
    }

    @Override
    public void finish() {
        // finishing is set first so that onPause, which runs as the activity goes away, neither
        // moves the task back nor opens a float window.
        finishing = true;
        if (callManager != null) {
            // Join and keep-calling are switched off on the shared manager before the channel is
            // left.
            callManager.setJoinAllowed(false);
            callManager.setKeepCalling(false);
            if (callManager.getRtcEngine() != null) {
                callManager.getRtcEngine().leaveChannel();
            }
        }
        // The float window under that tag is dismissed along with the float manager's own window.
        EasyFloat.dismissAppFloat("videoFloat");
        finishActivityCompat();
    }

    @Override
    public void onDestroy() {
        // stopCallTimer runs only when the binding exists, so teardown does not touch a missing
        // binding.
        super.onDestroy();
        finishing = true;
        RtcEngineManager.getInstance().stopCall();
        CallNotifier.getInstance().cancelCallNotification();
        if (binding != null) {
            stopCallTimer();
        }
        // Pending posted finishes and toasts are dropped, since the screen is gone.
        handler.removeCallbacksAndMessages(null);
        RtcFloatManager.getInstance().dismiss();
        if (callManager != null) {
            callManager.removeListener(callListener);
            // The listener comes off before leaving, so no further event reaches this destroyed
            // screen.
            callManager.leaveSignalAndRtc(null);
        }
    }

    // ---- what VideoCallCallback asks of the screen

    public static void inviteAction(SocialContactVideoActivity activity) {
        // Static, so code outside this class can start acceptCall on a given screen.
        activity.acceptCall();
    }

    /** The answer check is done without a call: its loading and the gift button go. */
    public static void hideGiftButton(SocialContactVideoActivity activity) {
        activity.binding.loadingProgress.setVisibility(View.GONE);
        activity.binding.giftButton.setVisibility(View.GONE);
    }

    /** The answer check failed: its loading goes. */
    public static void requestBase(SocialContactVideoActivity activity) {
        activity.binding.loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Runs the signalling reject, with the failure codes handled in reject.
     */
    public static void rejectCall(SocialContactVideoActivity activity) {
        activity.reject();
    }

    /**
     * Opens the diamond top-up screen; ChargeMinute uses it on code 9.
     */
    public static void openRecharge(SocialContactVideoActivity activity) {
        ARouter.getInstance().build("/user/login/diamond/activity").navigation(activity);
    }

    /**
     * Read-only access to the incoming invite's request id.
     */
    public static String getRequestId(SocialContactVideoActivity activity) {
        return activity.requestId;
    }

    /**
     * Stops both the charge task and the chronometer, not just the timer.
     */
    public static void stopConsume(SocialContactVideoActivity activity) {
        activity.stopCallTimer();
    }

    public static String getChannelName(SocialContactVideoActivity activity) {
        return activity.channelName;
    }
}
