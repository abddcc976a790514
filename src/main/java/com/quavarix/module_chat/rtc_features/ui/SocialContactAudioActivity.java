/*
 * Runs one-to-one voice calls on a full-screen screen that serves both the caller and the callee,
 * with the role chosen by intent extras read in onCreate. initCallUi registers callListener with
 * the shared RtcCallManager and checks runtime permissions. It then either dials out or arms the
 * accept and reject buttons. Engine events on callListener drive the UI, start the call timer and,
 * from the moment the peer joins, charge diamonds every minute through ReduceDiamondRunnable.
 * Normal exits go through the overridden finish, which leaves the RTC channel, and onDestroy
 * removes the listener and stops billing; moving the screen away mid-call can show a draggable
 * float window that brings the task back.
 */
package com.quavarix.module_chat.rtc_features.ui;

import com.permission.core.helper.PermissionHelper;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_chat.activity.SmallScreenPermissionActivity;
import com.quavarix.module_chat.databinding.ChatAudioActivityBinding;

import core.app.base.R;
import chat.api.ChatRepository;
import app.chat.event.HangUpEvent;
import app.chat.event.SessionEvent;
import app.chat.model.CallParams;
import app.call.rtc.CallNotifier;
import app.call.rtc.RtcCallManager;
import rtc.callback.AudioCallCallback;
import rtc.core.RtcEngineManager;
import rtc.core.RtcEventAdapter;
import core.app.base.rtc.engine.RtcFloatManager;
import core.app.base.util.AppState;
import app.chat.util.UserRepository;
import app.core.common.callback.Callback;
import core.app.common.net.request.body.CostDiamondsBody;
import app.api.model.session.SessionTokenBody;
import app.response.BasicResponse;
import app.response.profile.PageRange;
import app.remote.model.UserProfile;
import com.social.app.log.AppLog;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.browser.UserManager;
import app.core.base.util.Logger;

import com.blankj.utilcode.util.ToastUtils;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * Registered with ARouter under this path so the screen can be opened by route; launch opens it
 * directly for outgoing calls.
 */
@Route(
        path = "/chat/social_contact_audio/activity",
        name = "social_contact_audio"
)
public class SocialContactAudioActivity extends BaseActivity<ChatAudioActivityBinding> {

    /**
     * Intent key for the serialized CallParams of the user being dialed; together with
     * invent_call_received false it selects the outgoing layout.
     */
    public static final String EXTRA_CALL_OUT_USER="call_out_user";
    public static final String TAG = SocialContactAudioActivity.class.getSimpleName();

    /**
     * Toggled by the mute button and passed straight to muteLocalAudioStream, so it mirrors the
     * last value sent to the engine.
     */
    public boolean isMuted;
    /**
     * True when this device is the callee. Several listener handlers use it to ignore events for
     * the other role: busy and reject replies matter only when dialing, and an invite cancellation
     * only while ringing.
     */
    public boolean isCallReceived;
    /**
     * For incoming calls channelName comes from the intent; for outgoing calls it is copied from
     * callManager once the peer joins. The other ids describe the incoming invitation and stay
     * null when dialing.
     */
    public String channelName, channelId, fromAccountId, fromRaccId, requestId;
    /**
     * Built in setupIncomingCallButtons and reused by rejectCall and endCall, so those need the
     * ringing setup to have run first.
     */
    public InviteParamBuilder inviteParam;
    /**
     * Read from the strategy extra. When set, rejecting only stops the call locally without
     * sending a reject, and a pause after the window has had focus ends the call.
     */
    public  boolean strategyFlag = false;
    public RtcCallManager callManager;

    /**
     * reduce diamonds
     */
    public ScheduledThreadPoolExecutor scheduledExecutor;

    /**
     * Main-thread handler that carries finish and UI work out of SDK and network callbacks;
     * onDestroy clears its queue, so posts still pending at that point are dropped.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Checked one by one in initCallUi and again in onPermissionsGranted; the call proceeds only
     * once all four are granted.
     */
    public final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};

    /**
     * Uid of the peer, recorded when it joins the RTC channel; stays 0 until then.
     */
    public int remoteUserId = 0;
    /**
     * Time of the last accept tap, used to debounce the accept button.
     */
    public long lastClickTime = 0;

    /**
     * Sends one charge request for this voice chat each time it runs. The executor runs it once
     * right away and then every minute, and a failed charge ends the call from the main thread.
     */
    public class ReduceDiamondRunnable implements Runnable {

        /**
         * Copied into the timestamp field of every charge request this runnable sends.
         */
        public long costMinutes;

        public ReduceDiamondRunnable(long costMinutes) {
            this.costMinutes = costMinutes;
        }

        @Override
        public void run() {
            // The body carries type voiceChat and the current channelName as detail. channelName
            // is read at each run, so each request uses the value set when the peer joined.
            CostDiamondsBody event = new CostDiamondsBody();
            event.type = "voiceChat";
            event.timestamp = this.costMinutes;
            event.detail = channelName;
            AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "ReduceDiamondRunable,ApiChatImpl.costDiamonds----pre", 88888, "channelName" + ":" + channelName + "---time" + ":" + System.currentTimeMillis());
            // Success only logs, so billing simply continues on the next tick.
            ChatRepository.fetchRoomDetail(SocialContactAudioActivity.this, event, new Callback<BasicResponse<PageRange>>(SocialContactAudioActivity.this) {
                @Override
                public void onSuccess(Response<BasicResponse<PageRange>> response) {
                    super.onSuccess(response);
                    AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "ReduceDiamondRunable,ApiChatImpl.costDiamonds---success", 88888, "channelName" + ":" + channelName + "---time" + ":" + System.currentTimeMillis());
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "ReduceDiamondRunable,stopConsume,pre", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());
                    // The reaction shows toasts and navigates, so it is posted to the main-thread
                    // handler. The finishing/destroyed check keeps a late error from acting on a
                    // closed screen.
                    handler.post(() -> {
                        AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "ReduceDiamondRunable,stopConsume", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Code 9 also opens the diamond purchase route before its toast, and code
                        // 35 only toasts. For every error code, these or others, billing stops and
                        // the call is hung up.
                        if (9 == code) {
                            openDiamondPageStatic(SocialContactAudioActivity.this);
                            ToastUtils.showLong(R.string.diamonds_not_enough);
                        } else if (35 == code) {
                            ToastUtils.showLong(R.string.vip_expired);
                        }
                        stopCallTimerStatic(SocialContactAudioActivity.this);
                        callHangUpAndFinish(SocialContactAudioActivity.this);
                    });
                }
            });
        }
    }

    @Override
    public ChatAudioActivityBinding createBinding() {
        return ChatAudioActivityBinding.inflate(getLayoutInflater());

    }

    /**
     * Receives call and RTC events from callManager from the moment initCallUi registers it until
     * onDestroy removes it. Handlers that touch views or finish the screen hop to the main thread
     * first.
     */
    public RtcEventAdapter callListener = new RtcEventAdapter() {

        @Override
        public void onPeerJoined(int uid, int elapsed) {
            // Stored before the hop to the UI thread; from here a ringing or dialing call becomes
            // a live one.
            remoteUserId = uid;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // when user enter to our channel from dialing
                    hideCallingPanel();
                    startCallTimer();
                    // An outgoing call had no channel name in its intent, so it is taken from
                    // callManager now that the channel exists.
                    if (!isCallReceived) {
                        channelName = callManager.channelName;
                    }

                    // Any earlier billing loop is shut down first, so a repeated join cannot run
                    // two charge loops side by side.
                    if (scheduledExecutor != null) {
                        scheduledExecutor.shutdownNow();
                        scheduledExecutor = null;
                    }
                    // start reduce diamonds
                    AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "onUserEnter", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());
                    scheduledExecutor = new ScheduledThreadPoolExecutor(2);
                    // An initial delay of 0 charges the first minute immediately, and the period
                    // is 60 * 1000 ms. A call lasting 2.5 minutes is charged at 0, 60 and 120
                    // seconds, three ticks in all, until stopCallTimer shuts the executor down.
                    scheduledExecutor.scheduleAtFixedRate(new ReduceDiamondRunnable(uid), 0, 60 * 1000, TimeUnit.MILLISECONDS);

                    // Swaps the dialing or ringing controls for the in-call controls and reveals
                    // the minimize button.
                    binding.llCancel.setVisibility(View.GONE);
                    binding.llInCall.setVisibility(View.VISIBLE);
                    binding.llIncoming.setVisibility(View.GONE);

                    binding.ivSmall.setVisibility(View.VISIBLE);

                    RtcEngineManager.getInstance().stopCall();

                }
            });
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            // Only logs, under the onLeaveChannel label.
            AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "onLeaveChannel", 88888, "----time" + ":" + System.currentTimeMillis());
        }

        @Override
        public void onPeerDropped(int uid) {
            AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "onUserDisconnect", 88888, "userId" + ":" + uid + "----time" + ":" + System.currentTimeMillis());

            // A dropped peer and a peer that left are handled the same way: toast, stop the call
            // state, and finish through the handler, so finish runs after this runnable returns.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(R.string.other_hung_up);
                    handler.post(()->SocialContactAudioActivity.this.finish());
                    RtcEngineManager.getInstance().stopCall();
                }
            });

        }

        @Override
        public void onCallFailed(int errorCode, String errorMsg, boolean needFinish) {
            super.onCallFailed(errorCode, errorMsg, needFinish);
            // Errors that do not require finishing are left to the default handling in super.
            if (!needFinish) return;

            AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "onError,needFinish", 88888, "errorCode" + ":" + errorCode + "------" + "errorMsg" + ":" + errorMsg + "----time" + ":" + System.currentTimeMillis());
            handler.post(() -> SocialContactAudioActivity.this.finish());
        }

        @Override
        public void onRejectedBusy(String account) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Busy and reject replies concern only the caller, so a callee or an already
                    // destroyed screen ignores them.
                    if (isDestroyed() || isCallReceived) {
                        return;
                    }
                    ToastUtils.showShort(R.string.call_bill_other_busy);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                    // The call state is recorded here while finish is still queued on the handler,
                    // so the state is in place before the screen closes.
                    RtcEngineManager.getInstance().setCallState(RtcEngineManager.CallState.PEER_BUSY);
                }
            });
        }

        @Override
        public void onCallTimeout() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The toast depends on the role: the callee gets the no-answer text and the
                    // caller the timeout text.
                    if (isCallReceived) {
                        ToastUtils.showLong(R.string.call_bill_no_answer);
                    } else {
                        ToastUtils.showLong(R.string.call_timeout);
                    }
                    // NO_RESPONSE is recorded first; stopCall and finish are then deferred
                    // together onto the handler.
                    RtcEngineManager.getInstance().setCallState(RtcEngineManager.CallState.NO_RESPONSE);
                    handler.post(()-> {
                        RtcEngineManager.getInstance().stopCall();
                        finish();
                    });
                }
            });
        }

        @Override
        public void onChannelClosed(String account) {
            AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "onCallEnd,!isDestroyed():" + !isDestroyed(), 88888, "channelName" + ":" + SocialContactAudioActivity.this.channelName + "----time" + ":" + System.currentTimeMillis());

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without this check, a channel closing after destruction would still show a
                    // toast and call stopCall.
                    if (isDestroyed()) {
                        return;
                    }
                    ToastUtils.showShort(R.string.other_hung_up);
                    handler.post(()->SocialContactAudioActivity.this.finish());
                    RtcEngineManager.getInstance().stopCall();
                }
            });
        }

        @Override
        public void onRejectedByUser(String account) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Same role guard as the busy reply: a callee never shows the reject toast.
                    if (isDestroyed() || isCallReceived) {
                        return;
                    }
                    ToastUtils.showShort(R.string.call_bill_reject);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                    RtcEngineManager.getInstance().setCallState(RtcEngineManager.CallState.PEER_REJECT);
                }
            });
        }

        @Override
        public void onPeerLeft(int uid) {
            AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "onUserLeave", 88888, "userId" + ":" + uid + "----time" + ":" + System.currentTimeMillis());

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(R.string.other_hung_up);
                    handler.post(()->SocialContactAudioActivity.this.finish());
                    RtcEngineManager.getInstance().stopCall();
                }
            });
        }

        @Override
        public void onInviteCancelled(String account) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Cancelling an invite matters only to the callee that is still ringing; the
                    // caller ignores it.
                    if (isDestroyed() || !isCallReceived) {
                        return;
                    }
                    ToastUtils.showShort(R.string.call_end);
                    handler.post(() -> {
                        finish();
                    });
                    RtcEngineManager.getInstance().stopCall();
                }
            });
        }

        // Left empty: the screen reacts when the peer joins, not when this side joins.
        @Override
        public void onJoinSuccess(String channel, int uid, int elapse) {


        }
    };


    /**
     * Flag value that endCall passes to notifyCallEnd.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Set when the minimize tap had to open the overlay permission screen; the next background
     * transition then skips the float window and clears it.
     */
    public boolean fromSmallPermission;
    /**
     * Profile of the other party; null until UserRepository answers with a profile.
     */
    public UserProfile remoteUser;
    /**
     * Deserialized from EXTRA_CALL_OUT_USER; non-null only when the intent carried call params, as
     * launch sets them.
     */
    public CallParams callOutUser;

    /**
     * Set by finish and onDestroy so that onPause does not send a closing screen to the
     * background.
     */
    public boolean finishing = false;
    /**
     * Becomes true on the first window focus and stays true, so onPause ignores pauses that happen
     * before the screen ever had focus.
     */
    public boolean windowFocused = false;

    /**
     * When the engine is not ready, it bails out through finishActivityCompat rather than finish,
     * because finish dereferences callManager, which stays null until initCallUi assigns it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!RtcCallManager.getInstance().isEngineReady()) {
            try {
                finishActivityCompat();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Lets the call screen show over the lock screen, dismiss the keyguard and turn the screen
        // on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //ce pingmu
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above, the layout extends into the display cutout on the short edges.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
        //quanpingxianshi
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // remove notification
        CallNotifier.getInstance().cancelCallNotification();
        // Marks the call screen as alive in shared app state; onDestroy sets the flag back to
        // true.
        AppState.isActivityDestroyed = false;
        // Extras must be read before initCallUi, which branches on isCallReceived, callOutUser and
        // the invitation ids.
        readIntentExtras();
        initCallUi();
        // The observer only logs each lifecycle event.
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "" + event, 88888, "time" + ":" + System.currentTimeMillis());
            }
        });
    }


    /**
     * Arms the ringing screen once permissions are held. It marks the call as ringing, builds the
     * invitation parameters later reused by rejectCall and endCall, and hands fromRaccId to the
     * call manager.
     */
    private void setupIncomingCallButtons() {
        // incoming call is Ringing status
        RtcEngineManager.getInstance().setCallState(RtcEngineManager.CallState.RING);
        inviteParam = new InviteParamBuilder(channelId, fromAccountId, requestId);
        RtcCallManager.getInstance().setRecordUrl(fromRaccId);
        binding.ivAccept.setOnClickListener(view -> {
            // Debounce: a tap within 5 s of the previous one is dropped but still resets the
            // clock. With taps at 0 s, 3 s and 7 s, only the first goes through, since 3 − 0 and 7
            // − 3 are both under 5. lastClickTime starts at 0, so the first tap passes.
            if (System.currentTimeMillis() - lastClickTime < 5 * 1000) {
                lastClickTime = System.currentTimeMillis();
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // Shows the loading overlay, which hideCallingPanel removes when the peer joins, then
            // requests a voiceChat session token for fromAccountId; the result goes to an
            // AudioCallCallback built with this activity.
            showLoadingView();
            AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "ivAcceptClick", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());

            ChatRepository.queryMessage(this, new SessionTokenBody(fromAccountId, "voiceChat"), new AudioCallCallback(this, this));
        });
        binding.ivReject.setOnClickListener(view -> {
            // With strategyFlag the call is dropped locally and no reject is sent; otherwise
            // rejectCall notifies the caller.
            if (strategyFlag) {
                RtcEngineManager.getInstance().stopCall();
                finish();
            } else {
                rejectCall();
            }
        });
    }


    /**
     * Dials callOutUser, so it needs callOutUser to be non-null. The local requestId is the
     * current user's phone and shadows the field, and the target login account falls back to the
     * display name when it is empty.
     */
    private void startOutgoingCall() {
        RtcEngineManager.getInstance().setCallState(RtcEngineManager.CallState.RING);
        String requestId = UserManager.getInstance().getCurrentUser().getPhone();
        RtcCallManager.getInstance().setExtraT(callOutUser.raccId);
        int userId = (int) UserManager.getInstance().getCurrentUser().getUserId();
        String toLoginAccount = !TextUtils.isEmpty(callOutUser.loginAccount) ? callOutUser.loginAccount : callOutUser.name;
        AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "callOut", 88888, "----time" + ":" + System.currentTimeMillis());
        // Success does nothing because the UI waits for listener events; a failure or an exception
        // posts stopCall and finish to the main thread.
        callManager.startCall(ChannelType.AUDIO, requestId, callOutUser.accountId, userId, callOutUser.extraInfo, callOutUser.raccId, toLoginAccount, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailed(int i) {
                Logger.error(TAG, "call out failed code = " + i);
                handler.post(() -> {
                    RtcEngineManager.getInstance().stopCall();
                    SocialContactAudioActivity.this.finish();
                });
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.error(TAG, "call out onException");
                handler.post(() -> {
                    RtcEngineManager.getInstance().stopCall();
                    SocialContactAudioActivity.this.finish();
                });
            }
        });

    }

    /**
     * Withdraws the pending invitation. On success, failure and exception alike, the call state is
     * stopped and the screen finishes, so the user never stays on a dead dialing screen.
     */
    private void cancelOutgoingCall() {
        AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "cancel", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());

        callManager.cancelInvite(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "cancel,onSuccess", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());

                RtcEngineManager.getInstance().stopCall();
                SocialContactAudioActivity.this.finish();
            }

            @Override
            public void onFailed(int i) {
                AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "cancel,onFailed", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());

                RtcEngineManager.getInstance().stopCall();
                SocialContactAudioActivity.this.finish();

            }

            @Override
            public void onException(Throwable throwable) {
                AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "cancel,onException", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());
                Logger.error(TAG, "cancel Failed");
                RtcEngineManager.getInstance().stopCall();
                SocialContactAudioActivity.this.finish();
            }
        });
    }


    /**
     * Asks to leave both signalling and RTC without waiting for the result. The callbacks only
     * log, a thrown exception is swallowed, and finish runs right after the request is issued.
     */
    private void leaveChannelAndFinish() {
        try {
            callManager.leaveSignalAndRtc(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Logger.error(TAG, "finishOnFailed leave onSuccess");
                }

                @Override
                public void onFailed(int i) {
                    Logger.error(TAG, "finishOnFailed leave onFailed code = " + i);
                }

                @Override
                public void onException(Throwable throwable) {
                    Logger.error(TAG, "finishOnFailed leave onException");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }

    /**
     * Opens the diamond purchase screen by its ARouter path; reached through openDiamondPageStatic
     * after a charge fails with code 9.
     */
    private void openDiamondPage() {
        ARouter.getInstance().build("/user/login/diamond/activity").navigation(this);
    }

    /**
     * Hides the loading overlay that the accept tap showed.
     */
    private void hideCallingPanel() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Sends a hang-up and, in all three outcomes, posts finish to the main thread. A failure is
     * only logged, so the screen closes even without a confirmed hang-up.
     */
    private void hangUpAndFinish() {
        AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "hungUpAndFinish", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());
        callManager.hangup(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "hungUpAndFinish,onSuccess", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());
                handler.post(()->SocialContactAudioActivity.this.finish());
            }

            @Override
            public void onFailed(int i) {
                AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "hungUpAndFinish,onFailed", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());
                Logger.error(TAG, "error when hangup code = " + i);
                handler.post(()->SocialContactAudioActivity.this.finish());
            }

            @Override
            public void onException(Throwable throwable) {
                AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "hungUpAndFinish,onException", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());
                Logger.error(TAG, "onException when hangup");
                handler.post(()->SocialContactAudioActivity.this.finish());
            }
        });
    }

    /**
     * Order matters here. callManager is assigned and checked before anything uses it, and the
     * listener is registered before dialing. The call itself starts here only when every
     * permission is already granted; otherwise onPermissionsGranted starts it.
     */
    private void initCallUi() {
        callManager = RtcCallManager.getInstance();
        // If the engine is not ready or has no RtcEngine, the screen closes before any listener or
        // button is set up.
        if (!RtcCallManager.getInstance().isEngineReady()
                || callManager == null
                || callManager.getRtcEngine() == null) {
            try {
                finishActivityCompat();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        callManager.addListener(callListener);

        // mute
        binding.ivMute.setOnClickListener(view -> {
            isMuted = !isMuted;
            callManager.getRtcEngine().muteLocalAudioStream(isMuted);
            if (isMuted) {
                binding.ivMute.setImageResource(R.drawable.chat_icon_mute);
            } else {
                binding.ivMute.setImageResource(R.drawable.chat_icon_unmute);
            }
        });
        // hang up or cancel call
        binding.ivHangUp.setOnClickListener(view -> hangUpAndFinish());
        // start dialing or accept and start ringing

        if (!isCallReceived && callOutUser != null) {

            // The outgoing layout shows the name from the call params at once; a loaded profile
            // overwrites it later.
            binding.tvName.setText(callOutUser.name);
            binding.llCancel.setVisibility(View.VISIBLE);
            binding.llIncoming.setVisibility(View.GONE);
            binding.llCancel.setOnClickListener(init -> cancelOutgoingCall());
        } else if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(fromAccountId) && !TextUtils.isEmpty(channelId)) {
            binding.llCancel.setVisibility(View.GONE);
            binding.llIncoming.setVisibility(View.VISIBLE);
        }
        // Collects only the permissions not yet granted; an empty list means the call can start
        // immediately.
        List<String> applyList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (!PermissionHelper.with(SocialContactAudioActivity.this).isGranted(permissions[i]))
                applyList.add(permissions[i]);
        }
        if (applyList.size() != 0)
            PermissionHelper.with(SocialContactAudioActivity.this).request(applyList.toArray(new String[0]));
        else {
            if (isCallReceived) {
                setupIncomingCallButtons();
            } else {
                startOutgoingCall();
            }
        }

        // The tip text is chosen by role; startCallTimer hides it once the call connects.
        if (isCallReceived) {
            binding.tvInviteTip.setText(R.string.invite_you_audio);
        } else {
            binding.tvInviteTip.setText(R.string.invite_for_answer);
        }

        // Picks the id used to load the other party's profile. For call params with accountId "a"
        // and raccId "r" it is "r"; with an empty raccId it is "a". Without usable call params it
        // is fromRaccId, or fromAccountId when fromRaccId is empty.
        String callId = null;
        if (callOutUser != null && !TextUtils.isEmpty(callOutUser.accountId)) {
            if (!TextUtils.isEmpty(callOutUser.raccId))
                callId = callOutUser.raccId;
            else
                callId = callOutUser.accountId;
        } else if (!TextUtils.isEmpty(fromRaccId)) {
            callId = fromRaccId;
        } else {
            callId = fromAccountId;
        }

        UserRepository.getInstance().loadProfile(callId, this, this, new UserRepository.ProfileCallback() {
            @Override
            public void onLoaded(UserProfile userProfile) {
                // A null profile leaves every view as it was.
                if (userProfile != null) {
                    remoteUser = userProfile;
                    binding.tvName.setText(remoteUser.getName());
                    binding.tvAge.setText(remoteUser.getScore() + "");

                    // The distance and location rows hide themselves when their source is empty;
                    // location prefers the city over the country.
                    if (!TextUtils.isEmpty(remoteUser.getPhotoUrl())) {
                        binding.tvDistance.setVisibility(View.VISIBLE);
                        binding.tvDistance.setText(getString(R.string._km, remoteUser.getPhotoUrl()));
                    } else {
                        binding.tvDistance.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(remoteUser.getCity())) {
                        binding.tvLocation.setVisibility(View.VISIBLE);
                        binding.tvLocation.setText(remoteUser.getCity());
                    } else if (!TextUtils.isEmpty(remoteUser.getCountry())) {
                        binding.tvLocation.setVisibility(View.VISIBLE);
                        binding.tvLocation.setText(remoteUser.getCountry());
                    } else {
                        binding.tvLocation.setVisibility(View.GONE);
                    }
                    ImageLoader.with(SocialContactAudioActivity.this)
                            .load(remoteUser.getAvatar())
                            .apply(ImageOptions.avatarOptions())
                            .into(binding.ivAvatar);
                    ImageLoader.with(SocialContactAudioActivity.this)
                            .load(remoteUser.getProvince())
                            .apply(ImageOptions.blurOptions(remoteUser.getIntro()))
                            .into(binding.ivBackground);
                }
            }
        });


        // The minimize button only becomes visible when the peer joins.
        binding.ivSmall.setOnClickListener(this::onSmallClick);
    }


    /**
     * Re-checks the whole permission list rather than only the batch just granted, so the call
     * starts only once every permission is held; after a partial grant it waits for another
     * callback.
     */
    @Override
    public void onPermissionsGranted(@NonNull String[] permissions) {
        super.onPermissionsGranted(permissions);
        List<String> applyList = new ArrayList<>();
        for (int i = 0; i < this.permissions.length; i++) {
            if (!PermissionHelper.with(SocialContactAudioActivity.this).isGranted(this.permissions[i]))
                applyList.add(this.permissions[i]);
        }
        if (applyList.size() != 0) return;
        if (isCallReceived) {
            setupIncomingCallButtons();
        } else {
            startOutgoingCall();
        }
    }

    /**
     * Any denial ends the call through hangUpAndFinish.
     */
    @Override
    public void onPermissionsDenied(@NonNull String[] permissions) {
        super.onPermissionsDenied(permissions);
        hangUpAndFinish();
    }

    /**
     * Calls acceptCall on callManager with the stored invitation, channel ids and current user id,
     * then reports a call end to the call listener and finishes. It needs inviteParam from
     * setupIncomingCallButtons.
     */
    private void endCall() {
        InviteParamBuilder track = this.inviteParam;
        callManager.acceptCall(track, channelId, channelName, "", (int) UserManager.getInstance().getCurrentUser().getUserId(), fromRaccId, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                SocialContactAudioActivity.this.callManager.getCallListener().notifyCallEnd(ChannelType.AUDIO, fromAccountId, DEFAULT_FLAG, fromRaccId);
                SocialContactAudioActivity.this.handler.post(() -> {
                    ToastUtils.showShort(R.string.call_end);
                    finish();
                });
            }

            @Override
            public void onFailed(int i) {
                // A failure code of -10 skips the end report and the toast; every failure still
                // finishes the screen.
                if (i != -10) {
                    SocialContactAudioActivity.this.callManager.getCallListener().notifyCallEnd(ChannelType.AUDIO, fromAccountId, DEFAULT_FLAG, fromRaccId);
                    SocialContactAudioActivity.this.handler.post(() -> ToastUtils.showShort(R.string.call_end));
                }
                SocialContactAudioActivity.this.handler.post(() -> {
                    finish();
                });
            }

            @Override
            public void onException(Throwable throwable) {
                SocialContactAudioActivity.this.callManager.getCallListener().notifyCallEnd(ChannelType.AUDIO, fromAccountId, DEFAULT_FLAG, fromRaccId);
                SocialContactAudioActivity.this.handler.post(() -> {
                    ToastUtils.showShort(R.string.call_end);
                    finish();
                });
            }
        });
    }

    /**
     * Brings the call screen back by scanning running tasks for the first one whose base activity
     * is this class. Since API 21, getRunningTasks returns at most a limited set that includes the
     * caller's own tasks.
     */
    private void moveToFront() {
        AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "moveToFront", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am != null) {

            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
            if (tasks == null || tasks.isEmpty()) {
                return;
            }

            for (ActivityManager.RunningTaskInfo task : tasks) {
                ComponentName baseActivity = task.baseActivity;
                if (baseActivity != null && TextUtils.equals(SocialContactAudioActivity.class.getName(), baseActivity.getClassName())) {
                    am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                    break;
                }
            }
        }
    }


    /**
     * With overlay permission, the task goes to the background and the float window appears.
     * Without it, fromSmallPermission is set and the permission screen opens, so the next
     * background transition skips the float.
     */
    private void onSmallClick(View view) {
        AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "onSmallClick", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());

        if (PermissionUtils.checkPermission(this)) {
            moveTaskToBack(true);
            showFloatWindow();
        } else {
            fromSmallPermission = true;
            SmallScreenPermissionActivity.start(this);
        }
    }

    /* 读取从 Intent 传递的 extras 信息 */
    private void readIntentExtras() {
        // Keys are read exactly as written; a missing extra leaves its field false or null.
        isCallReceived = getIntent().getBooleanExtra("invent_call_received", false);
        channelName = getIntent().getStringExtra("rtc_channel_name");
        channelId = getIntent().getStringExtra("invent_channelId");
        fromAccountId = getIntent().getStringExtra("invent_fromAccountId");
        requestId = getIntent().getStringExtra("invent_requestId");
        fromRaccId = getIntent().getStringExtra("invent_from_raccid");
        callOutUser = (CallParams) getIntent().getSerializableExtra(EXTRA_CALL_OUT_USER);
        strategyFlag = getIntent().getBooleanExtra("strategy", false);
    }

    //start announce call
    public static void launch(Context context, CallParams user) {
        // Entry point for outgoing calls. The incoming extras stay unset, so initCallUi takes the
        // dialing branch and onHangUpEvent(HangUpEvent) ignores every event.
        Intent intent = new Intent(context, SocialContactAudioActivity.class);
        intent.putExtra(EXTRA_CALL_OUT_USER, user);
        intent.putExtra("invent_call_received", false);
        context.startActivity(intent);
    }

    private void showLoadingView() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }


    /**
     * Swipe-back is disabled so that a swipe cannot close the call screen.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean keepScreenOn() {
        return true;
    }

    /**
     * Back never closes the screen directly; it asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Confirming stops billing and the call state, then hangs up for a callee or cancels the
     * invite for a caller. The negative button does nothing.
     */
    private void showExitDialog() {
        AlertDialog.Builder exitBuilder = new AlertDialog.Builder(this);
        exitBuilder.setTitle(getString(R.string.tips));
        exitBuilder.setMessage(getString(R.string.confirm_hung_up));
        exitBuilder.setPositiveButton(getString(R.string.Confirm), (dialog, which) -> {
            stopCallTimer();
            AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "showExitDialog,stopConsume", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());
            RtcEngineManager.getInstance().stopCall();
            if (isCallReceived) {
                hangUpAndFinish();
            } else {
                cancelOutgoingCall();
            }
        });
        exitBuilder.setNegativeButton(getString(R.string.common_cancel), (dialog, which) ->
        {
        });
        exitBuilder.show();
    }


    /**
     * Replaces any float shown by RtcFloatManager with an EasyFloat window tagged videoFloat, the
     * same tag that finish and onDestroy dismiss.
     */
    private void showFloatWindow() {
        RtcFloatManager.getInstance().dismiss();
        // Tapping the ll_in view brings this task to the front again. The filter keeps the float
        // hidden while this screen or the video call screen is showing.
        EasyFloat.with(this)
                .setLayout(R.layout.chat_float_audio, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        LinearLayout ll_in = (LinearLayout) view.findViewById(R.id.ll_in);
                        ll_in.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SocialContactAudioActivity.moveToFrontStatic(SocialContactAudioActivity.this);
                            }
                        });
                    }
                })
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag("videoFloat")
                .setDragEnable(true)
                .hasEditText(false)
                .setLocation(0, 200)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 200)
                .setMatchParent(false, false)
                .setAnimator(new DefaultAnimator())
                .setAppFloatAnimator(new AppFloatDefaultAnimator())
                .setFilter(SocialContactAudioActivity.class, SocialContactVideoActivity.class)
                .registerCallbacks(new OnFloatCallbacks() {
                    // All float callbacks are empty; the window needs no reaction to its own
                    // events.
                    @Override
                    public void touchEvent(@NotNull View v, @NotNull MotionEvent event) {
                    }

                    @Override
                    public void show(@NotNull View v) {
                    }

                    @Override
                    public void hide(@NotNull View v) {
                    }

                    @Override
                    public void createdResult(boolean passive, @org.jetbrains.annotations.Nullable String tag, @org.jetbrains.annotations.Nullable View view) {
                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void drag(@NotNull View view, @NotNull MotionEvent motionEvent) {

                    }

                    @Override
                    public void dragEnd(@NotNull View v) {
                    }
                })
                .show();
    }

    // desgin duration
    public boolean timerStarted = false;

    /**
     * timerStarted is never reset, so a second peer join does not restart the count. The base is
     * set to the current elapsed time, so the display starts at zero.
     */
    private void startCallTimer() {
        if (timerStarted) return;
        timerStarted = true;
        binding.tvInviteTip.setVisibility(View.GONE);
        binding.chronometer.setVisibility(View.VISIBLE);
        binding.chronometer.setBase(SystemClock.elapsedRealtime());
        binding.chronometer.start();
    }

    /**
     * Stops billing as well as the displayed timer; the null check makes repeated calls skip the
     * shutdown.
     */
    private void stopCallTimer() {
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
        stopChronometer();
    }

    private void stopChronometer() {
        binding.chronometer.stop();
    }

    /**
     * Runs when the focused, unfinished screen pauses. Right after a permission trip, it only
     * moves the task back and has RtcFloatManager ignore this activity. With overlay permission it
     * shows the float window; without it, it moves back and ignores the activity as in the first
     * case.
     */
    private void handleBackground() {
        AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "toBack,isQuest" + fromSmallPermission, 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());
        if (fromSmallPermission) {
            moveTaskToBack(true);
            RtcFloatManager.getInstance().addIgnoredActivity(SocialContactAudioActivity.class);
            fromSmallPermission = false;
        } else if (PermissionUtils.checkPermission(this)) {
            moveTaskToBack(true);
            showFloatWindow();
        } else {
            moveTaskToBack(true);
            RtcFloatManager.getInstance().addIgnoredActivity(SocialContactAudioActivity.class);
        }
    }

    /**
     * Hangup the call and finish Activity
     */
    public static void callHangUpAndFinish(SocialContactAudioActivity audioCallActivity) {
        // Static wrappers like this one let the billing runnable, the float window and callbacks
        // handed this activity run its private steps.
        audioCallActivity.hangUpAndFinish();

    }

    public static void stopCallTimerStatic(SocialContactAudioActivity audioCallActivity) {
        audioCallActivity.stopCallTimer();
    }

    public static void callHideCallingPanel(SocialContactAudioActivity audioCallActivity) {
        audioCallActivity.hideCallingPanel();
    }

    public static void callStartTimer(SocialContactAudioActivity audioCallActivity) {
        audioCallActivity.startCallTimer();
    }

    public static void openDiamondPageStatic(SocialContactAudioActivity audioCallActivity) {
        audioCallActivity.openDiamondPage();
    }

    public static void moveToFrontStatic(SocialContactAudioActivity audioCallActivity) {
        audioCallActivity.moveToFront();
    }

    public static void leaveChannelAndFinishStatic(SocialContactAudioActivity audioCallActivity) {
        audioCallActivity.leaveChannelAndFinish();
    }

    public static void endCallStatic(SocialContactAudioActivity audioCallActivity) {
        audioCallActivity.endCall();
    }

    public static void rejectCallStatic(SocialContactAudioActivity audioCallActivity) {
        audioCallActivity.rejectCall();
    }

    /**
     * Static getters expose the invitation's request id and the channel name.
     */
    public static String getRequestId(SocialContactAudioActivity audioCallActivity) {
        return audioCallActivity.requestId;
    }

    public static String getChannelName(SocialContactAudioActivity audioCallActivity) {
        return audioCallActivity.channelName;
    }

    private void rejectCall() {
        // Sends a reject with the invitation and fromRaccId. The local call state is stopped right
        // away, without waiting for the reply.
        AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "userReject", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());

        this.callManager.rejectWithReason(this.inviteParam, fromRaccId, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                SocialContactAudioActivity.this.finish();
            }

            @Override
            public void onFailed(int i) {
                Logger.error(TAG, "reject failed error code = " + i);
                // Code 408 only toasts and leaves the screen open. Codes 10404, 10408, 10409 and
                // 10201 leave signalling and RTC and finish. Any other code is only logged, so the
                // ringing screen stays.
                if (i == 408) {
                    ToastUtils.showShort(R.string.call_timeout);
                } else {
                    Logger.error(TAG, "Reject failed:" + i);
                    if (i == 10404
                            || i == 10408
                            || i == 10409
                            || i == 10201) {
                        leaveChannelAndFinishStatic(SocialContactAudioActivity.this);
                    }
                }
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.error(TAG, "reject failed onException");
                leaveChannelAndFinishStatic(SocialContactAudioActivity.this);
            }
        });
        RtcEngineManager.getInstance().stopCall();
    }

    /**
     * Closes without touching callManager, which is why onCreate and initCallUi can use it before
     * the manager is ready. On API 21 and above it also removes the task; it calls super.finish,
     * bypassing the overridden finish.
     */
    public void finishActivityCompat() {
        RtcFloatManager.getInstance().dismiss();
        if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
        } else {
            super.finish();
        }
    }

    /**
     * Normal exits land here. Joining and repeated calling are switched off, finishing stops
     * onPause from backgrounding, and the float is dismissed and the RTC channel left before the
     * activity closes. Needs callManager to be set.
     */
    @Override
    public void finish() {
        callManager.setJoinAllowed(false);
        callManager.setKeepCalling(false);
        finishing = true;

        // dismiss float window
        EasyFloat.dismissAppFloat("videoFloat");
        if (callManager.getRtcEngine() != null) {
            AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "finish,leaveChannel()", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());

            callManager.getRtcEngine().leaveChannel();
        }

        finishActivityCompat();
    }

    /**
     * Final cleanup however the screen closed. It stops billing and the timer, drops pending
     * handler posts so queued finishes do not run, removes the listener and leaves signalling and
     * RTC with no callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        finishing = true;
        RtcEngineManager.getInstance().stopCall();
        CallNotifier.getInstance().cancelCallNotification();
        stopCallTimer();
        handler.removeCallbacksAndMessages(null);
        EasyFloat.dismissAppFloat("videoFloat");
        RtcFloatManager.getInstance().dismiss();
        AppState.isActivityDestroyed = true;
        if (callManager != null) {
            if (callListener != null) {
                callManager.removeListener(callListener);
            }
            callManager.leaveSignalAndRtc(null);
        }
    }

    /**
     * Only a hang-up for this call's channel, compared case-insensitively, ends the screen; with a
     * null channelId every such event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(HangUpEvent event) {
        if (channelId != null && channelId.equalsIgnoreCase(event.channelId)) {
            RtcEngineManager.getInstance().stopCall();
            hangUpAndFinish();
        }
    }

    /**
     * Any SessionEvent ends the call unconditionally, after stopping billing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(SessionEvent event) {
        RtcEngineManager.getInstance().stopCall();
        stopCallTimer();
        AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "onHangUpEvent,stopConsume", 88888, "channelName" + ":" + channelName + "----time" + ":" + System.currentTimeMillis());

        hangUpAndFinish();
    }

    /**
     * Acts only after the window has had focus. With strategyFlag, leaving the screen ends the
     * call; otherwise an unfinished screen goes to the background through handleBackground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (windowFocused && strategyFlag) {

            RtcEngineManager.getInstance().stopCall();

            finish();
            return;
        }
        if (!finishing && windowFocused)
            handleBackground();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The first true value latches windowFocused; later focus losses do not clear it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!windowFocused) {
            windowFocused = hasFocus;
        }
    }
}
