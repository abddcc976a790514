/*
 * Runs one-to-one audio and video calls by pairing NIM signalling channels, which carry invite,
 * accept, reject, cancel and close messages, with an Agora RtcEngine that carries the media. An
 * outgoing call goes startCall, channel create, joinImChannel, sendInvite; the peer's ACCEPT event
 * then triggers a token fetch in joinRtcChannelWithToken, and the first remote onUserJoined moves
 * the call to STATUS_IN_CALL. An incoming call comes through callStateObserver into handleImEvent,
 * and acceptCall fetches the token and accepts the invite in parallel. The static callStatus,
 * channelId, channelName, pendingInvite and the ring timer are shared by all these paths, and
 * resetCallState returns most of them to idle. initCallComponents must run before a call, since it
 * creates the video settings and the engine and registers the signalling observer.
 */
package app.call.rtc;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_base.MyApplication;

import com.blankj.utilcode.util.GsonUtils;
import app.api.model.session.SessionRefresh;
import app.response.BasicResponse;
import app.response.profile.Label;
import com.social.app.log.AppLog;
import app.browser.UserManager;
import app.core.common.callback.Callback;
import app.config.AppConstants;
import chat.api.ChatRepository;
import app.main.chat.config.R;
import app.chat.notify.MessageSender;
import app.call.rtc.CallEventListener;
import rtc.core.LogFiles;
import rtc.core.RtcEventAdapter;
import rtc.core.RtcEventDispatcher;
import app.chat.call.model.CallBusyBody;
import app.chat.call.model.CallInviteBody;
import app.core.base.util.Logger;
import com.blankj.utilcode.util.NetworkUtils;
import retrofit2.Response;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * 发起呼叫、接听、对方接听或拒绝
 */
public class RtcCallManager {

    public static final String TAG = "RTCCoreImpl";
    public static final String VERSION = "1.2.0";
    public static final int STATUS_IDLE = 0; // 无状态
    public static final int STATUS_WAITING_ACCEPT = 2; // 主动呼叫，等待对方接听

    public static final int STATUS_CALLING_OUT = 1; // 收到对方呼叫，需要自己接听或者拒绝

    public static final int STATUS_IN_CALL = 3; // 进入音视频会话
    /**
     * Marker written into the custom info of an automatic busy reply; on the caller side a REJECT
     * whose custom info contains this text is reported as busy instead of as a user rejection.
     */
    public static final String BUSY_KEY = "i_am_busy";
    /**
     * Serves as the RTC success return value, as the "no remote status" value of remoteStatus, and
     * as the only callMode for which sendCallMessage sends anything.
     */
    public static final int ERROR_NONE = 0;
    // 定义RTC Engine
    public RtcEngine rtcEngine;
    // 定义音频视频通话的类型
    public ChannelType channelType;
    /**
     * Signalling channel of the current call. Set by startCall's create result, an accepted INVITE
     * or acceptCall; cleared by successful close or leave results, the CLOSE event and the
     * incoming timeout path, but not by resetCallState. ACK and CANCEL_INVITE events are compared
     * against it.
     */
    public String channelId;
    // 对方的account
    public String peerAccount;
    /**
     * Receives timeout, rejection and cancel outcomes; the constructor installs a listener that
     * turns each one into a call-record message through sendCallMessage.
     */
    public CallEventListener callListener;
    // 视频、音频通话设置
    public CallVideoConfig stateTracker;
    // 定义一个被叫方收到的邀请对象
    public InvitedEvent inviteEvent;
    /**
     * Static, so the call state is shared by every instance, not only the singleton. The two
     * ringing states are 2 for a call placed and 1 for a call received, as labelled above.
     */
    public static int callStatus;


    /**
     * Ring timeout for both directions; stopped by the first remote join, by leaving the ringing
     * states, or by releaseRtc.
     */
    public CountDownTimer timeoutTimer;
    /**
     * videoExtra and audioExtra are handed to callListener with timeout and cancel reports, picked
     * by the call's channelType.
     */
    public String videoExtra;
    public String audioExtra;
    public String extraT;
    public String recordUrl;
    /**
     * True only after RtcEngine.create and its setup calls succeed; releaseRtc does not set it
     * back to false.
     */
    public boolean engineReady;
    /**
     * Set on the first remote join during an outgoing ring and cleared only by startCall.
     * cancelInvite turns into a hangup while it is true.
     */
    public boolean userAccepted;
    /**
     * When false, a token that arrives after the peer accepted is not used;
     * joinRtcChannelWithToken sends a cancel instead. startCall and the constructor set it back to
     * true.
     */
    public boolean joinAllowed;
    /**
     * Ring duration in milliseconds used by startTimeoutTimer.
     */
    public long timeoutMs;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile RtcCallManager instance;
    public static final int DEFAULT_TIMEOUT_MS = 30000;

    /**
     * Any running countdown is cancelled first, so a new call restarts the full timeoutMs instead
     * of inheriting the old remaining time.
     */
    private void startTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // Ticks every 1000 ms; with the 30000 default that is up to 30 ticks before onFinish.
        timeoutTimer = new CountDownTimer(timeoutMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick checks whether the call has left both ringing states, for example
                // because the peer joined or the call was reset, and stops the timer so onFinish
                // never runs.
                if (callStatus != STATUS_WAITING_ACCEPT && callStatus != STATUS_CALLING_OUT) {
                    timeoutTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                // The timeout is reported only while type and peer are known. Both are cleared
                // right after, so the cancel below copies nulls and reports no separate
                // cancellation for the same call.
                if (callListener != null && channelType != null && !TextUtils.isEmpty(peerAccount)) {
                    String extra = null;
                    if (channelType == ChannelType.VIDEO) {
                        extra = videoExtra;
                    } else if (channelType == ChannelType.AUDIO) {
                        extra = audioExtra;
                    }
                    callListener.onTimeout(channelType, peerAccount, remoteStatus, extra);
                }
                channelType = null;
                peerAccount = null;
                // Outgoing ring: withdraw the invite. Incoming ring: hangupCall with a null id
                // skips its channel check and declines the saved invite; because channelId was
                // cleared first, a failed reject closes no channel.
                if (callStatus == STATUS_WAITING_ACCEPT) {
                    // 取消邀请
                    cancelInvite(null);
                } else if (callStatus == STATUS_CALLING_OUT) {
                    // 取消电话接听
                    channelId = null;
                    hangupCall(null, null);
                    CallNotifier.getInstance().cancelCallNotification();
                }
                if (sessionManager != null) {
                    sessionManager.onCallTimeout();
                }
            }
        }.start();
    }

    /**
     * Fans call events out to the RtcEventAdapter listeners added with addListener; created in the
     * constructor, and many paths call it without a null check, so it must stay non-null.
     */
    public RtcEventDispatcher sessionManager;

    /**
     * Wraps a request callback so that a failure or exception also closes the given signalling
     * channel before the caller hears of it; success passes straight through. A null or empty id
     * skips the close, and a null callback is allowed.
     */
    private RequestCallback<Void> wrapCallback(final String imChannelId, final RequestCallback<Void> callback) {
        return new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int code) {
                if (!TextUtils.isEmpty(imChannelId)) {
                    closeImChannel(imChannelId, null);
                }
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (!TextUtils.isEmpty(imChannelId)) {
                    closeImChannel(imChannelId, null);
                }
                if (callback != null) {
                    callback.onException(exception);
                }

            }
        };
    }

    /**
     * Shared failure path for channel create and join: reports a fatal failure, closes the channel
     * if one was created and returns to idle. The ring timer is not cancelled here; it stops
     * itself on its next tick because the state is idle.
     */
    private void onCallError(int code, String imChannelId) {
        if (sessionManager != null) {
            sessionManager.onCallFailed(code, "call error", true);
        }

        if (!TextUtils.isEmpty(imChannelId)) {
            closeImChannel(imChannelId, null);
        }

        resetCallState();
    }

    /**
     * Registered in initRtcEngine and removed in releaseRtc. Events whose channel is not in NORMAL
     * status are only logged; of the rest, only those whose custom info contains the text
     * callRtcType reach handleImEvent.
     */
    public Observer<ChannelCommonEvent> callStateObserver = new Observer<ChannelCommonEvent>() {

        @Override
        public void onEvent(ChannelCommonEvent event) {
            String customInfo = event.getCustomInfo();
            if (event.getChannelBaseInfo().getChannelStatus() == ChannelStatus.NORMAL) {
                if (customInfo != null && customInfo.contains("callRtcType")) {
                    handleImEvent(event);
                }
            } else {
                Logger.debug("RTCCoreImpl", "this event is INVALID and cancel eventType = 0 " + event.getEventType());
            }
        }
    };


    /**
     * channelId is cleared only when the close returns 200 and it still names the closed channel.
     * On any other code it is kept and the code is passed on.
     */
    private void closeImChannel(final String imChannelId, final RequestCallback<Void> callback) {
        Logger.debug("RTCCoreImpl", "closeIMChannel ");
        NIMClient.getService(SignallingService.class).close(imChannelId,
                false, null).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200) {
                    Logger.debug("RTCCoreImpl", "closeIMChannel success channelId = " + imChannelId);
                    if (TextUtils.equals(channelId, imChannelId)) {
                        channelId = null;
                    }
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                } else {
                    Logger.debug("RTCCoreImpl", "closeIMChannel failed code = " + code + "channelId" + imChannelId);
                    if (callback != null) {
                        callback.onFailed(code);
                    }
                }
            }
        });
    }

    /**
     * Plain string concatenation of call type, RTC type and the current time in whole seconds; for
     * example callType 1, rtcType 2 at 5000 ms gives "1" + "2" + "5" = "125". The callee later
     * reads this name from the invite's custom info.
     */
    private String buildChannelName(int callType, int rtcType) {
        return "" + callType + rtcType + System.currentTimeMillis() / 1000L;
    }

    /**
     * Builds the offline push for an invite. receiverAccId and receiverNick are startCall's
     * values, passed on as replyId and tryMovedTo. An empty nickname falls back to a generic
     * string, and title and text are chosen by AUDIO versus anything else.
     */
    private SignallingPushConfig buildPushConfig(ChannelType type, String fromAccountId, String requestId, String receiverAccId, String receiverNick) {
        if (TextUtils.isEmpty(receiverNick)) {
            receiverNick = MyApplication.getContext().getString(R.string.the_other_party);
        }
        String title;
        String content;

        if (type == ChannelType.AUDIO) {
            title = MyApplication.getContext().getString(R.string.voice_chatMSG);
            content = receiverNick + " " + MyApplication.getContext().getString(R.string.invite_you_audio);
        } else {
            title = MyApplication.getContext().getString(R.string.video_chatMSG);
            content = receiverNick + " " + MyApplication.getContext().getString(R.string.invite_you_video);
        }
        // The payload reads the fields channelName and channelId at call time, so joinImChannel
        // must set channelName first. invent_channel_type is added only for AUDIO or VIDEO, and
        // invent_from_raccid only when an account id is given.
        Map<String, Object> payload = new HashMap<>();
        payload.put("rtc_channel_name", channelName);
        payload.put("invent_call_type", "p2p");

        ChannelType audioType = ChannelType.AUDIO;
        if (type == audioType) {
            payload.put("invent_channel_type", String.valueOf(audioType.getValue()));
        } else {
            ChannelType videoType = ChannelType.VIDEO;
            if (type == videoType) {
                payload.put("invent_channel_type", String.valueOf(videoType.getValue()));
            }
        }
        payload.put("invent_channelId", channelId);
        payload.put("invent_requestId", requestId);
        payload.put("invent_fromAccountId", fromAccountId);
        payload.put("invent_userIds", "");
        if (!TextUtils.isEmpty(receiverAccId)) {
            payload.put("invent_from_raccid", receiverAccId);
        }

        SignallingPushConfig pushConfig = new SignallingPushConfig(true, title, content, payload);
        return pushConfig;
    }

    /**
     * Current milliseconds followed by a number from 0 to 99 and "_id"; for example 5000 ms and
     * random 7 give "50007_id".
     */
    private String generateRequestId() {
        int random = (int) (100.0D * Math.random());
        Logger.debug("RTCCoreImpl", "random int = " + random);
        return "" + System.currentTimeMillis() + random + "_id";
    }

    /**
     * 通话过程中的IM即时通讯事件进行监听
     *
     * @param event
     */
    private void handleImEvent(ChannelCommonEvent event) {
        SignallingEventType eventType = event.getEventType();
        Logger.debug("RTCCoreImpl", "handle IM Event type =  " + eventType + " channelId = " + event.getChannelBaseInfo().getChannelId());
        if (event.getChannelBaseInfo() == null) return;

        switch(eventType) {
            case INVITE:
                // 接收方用户收到呼叫
                InvitedEvent currentInvite = inviteEvent;
                // currentInvite keeps the invite handled before this one, so a busy reply can
                // restore it and the running call keeps its own invite.
                inviteEvent = (InvitedEvent) event;
                if (sessionManager != null) {
                    // 如果当前正处于通话中，直接自动回复对方繁忙
                    if (callStatus != STATUS_IDLE) {
                        // Any non-idle state makes the new invite an automatic reject carrying
                        // BUSY_KEY and the invite's receiverAccId; byUser is false, so the running
                        // call's state is not reset when the reply returns.
                        InviteParamBuilder builder = new InviteParamBuilder(inviteEvent.getChannelBaseInfo().getChannelId(),
                                inviteEvent.getFromAccountId(), inviteEvent.getRequestId());
                        CallInviteBody callInviteBody = GsonUtils.fromJson(inviteEvent.getCustomInfo(), CallInviteBody.class);
                        String receiverAccId = callInviteBody.receiverAccId;
                        builder.customInfo(GsonUtils.toJson(new CallBusyBody(BUSY_KEY, receiverAccId)));
                        rejectInvite(builder, false, null);
                        inviteEvent = currentInvite;
                        // Breaking here also skips parseRemoteStatus and the status change, so
                        // remoteStatus and callStatus still belong to the running call.
                        break;
                    }
                    // The engine is switched to the offered media type before onCallInvited goes
                    // out.
                    ChannelType type = inviteEvent.getChannelBaseInfo().getType();
                    if (type == ChannelType.AUDIO) {
                        enableAudioOnly();
                    } else if (type == ChannelType.VIDEO) {
                        enableVideo();
                    }
                    // Taking the channel id from the invite lets later CANCEL_INVITE and CLOSE
                    // events for this channel match.
                    channelId = inviteEvent.getChannelBaseInfo().getChannelId();
                    // 收到呼叫之后，启动超时定时器
                    startTimeoutTimer();
                    sessionManager.onCallInvited(inviteEvent);
                    // channelName comes from the caller's custom info, which sendInvite filled
                    // with the name from buildChannelName.
                    channelName = GsonUtils.fromJson(inviteEvent.getCustomInfo(), CallInviteBody.class).channelName;
                }
                // Runs whenever the invite was not auto-rejected, and marks this side as ringing
                // for a received call.
                parseRemoteStatus(inviteEvent);
                callStatus = STATUS_CALLING_OUT;
                break;

            case ACCEPT:
                // 对方已接听，主动呼叫方加入RTC频道
            case REJECT:
                // 对方拒绝了请求
                InviteAckEvent ackEvent = (InviteAckEvent) event;
                // ACCEPT and REJECT share one branch. Acks for any channel other than the current
                // one are dropped, for example a late answer to an invite already cancelled.
                if (!TextUtils.equals(ackEvent.getChannelBaseInfo().getChannelId(), channelId)) {
                    return;
                }

                if (ackEvent.getAckStatus() == InviteAckStatus.ACCEPT) {
                    // Peer accepted: fetch a token for channelName and join RTC with the local
                    // user id narrowed to int. callStatus stays at waiting until the peer shows up
                    // in RTC.
                    joinRtcChannelWithToken(channelName, "", (int) UserManager.getInstance().getCurrentUser().getUserId());
                } else if (ackEvent.getAckStatus() == InviteAckStatus.REJECT) {
                    // A rejection ends the outgoing call at once. resetCallState does not clear
                    // remoteStatus, so the reports below still carry the value startCall set, and
                    // everything else is read from the event.
                    leaveSignalAndRtc(null);
                    String recordRemoteExtra = null;
                    // 解析对方拒接时的发送的出自定义信息
                    try {
                        // The receiverAccId in the reply becomes the record extra; unreadable
                        // custom info only leaves it null.
                        CallInviteBody rejectBody = GsonUtils.fromJson(ackEvent.getCustomInfo(), CallInviteBody.class);
                        if (rejectBody != null) {
                            recordRemoteExtra = rejectBody.receiverAccId;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 对方的判定是否繁忙通过 自定义信息中是否包含有 i_am_busy标识
                    if (ackEvent.getCustomInfo() != null && ackEvent.getCustomInfo().contains(BUSY_KEY)) {
                        // A reply carrying BUSY_KEY, such as the automatic busy reply from the
                        // INVITE branch, is reported as busy and skips the user-rejection report.
                        Logger.debug("RTCCoreImpl", "reject as busy from " + ackEvent.getFromAccountId());
                        if (callListener != null) {
                            callListener.onRejectedBusy(ackEvent.getChannelBaseInfo().getType(), ackEvent.getFromAccountId(), remoteStatus, recordRemoteExtra);
                        }
                        sessionManager.onRejectedBusy(ackEvent.getFromAccountId());
                        break;
                    }
                    Logger.debug("RTCCoreImpl", "reject by user from " + ackEvent.getFromAccountId());
                    if (callListener != null) {
                        callListener.onRejectedByUser(ackEvent.getChannelBaseInfo().getType(), ackEvent.getFromAccountId(), remoteStatus, recordRemoteExtra);
                    }

                    sessionManager.onRejectedByUser(ackEvent.getFromAccountId());
                }
                break;

            case CLOSE:
                // IM频道关闭，离开信令和RTC频道
                ChannelCloseEvent closeEvent = (ChannelCloseEvent) event;
                // channelId is cleared only when the closed channel is the current one; the leave,
                // reset and dispatcher report run for every CLOSE event that reaches here.
                if (TextUtils.equals(closeEvent.getChannelBaseInfo().getChannelId(), channelId)) {
                    channelId = null;
                }
                leaveSignalAndRtc(null);
                if (sessionManager != null) {
                    sessionManager.onChannelClosed(closeEvent.getFromAccountId());
                }
                break;

            case CANCEL_INVITE:
                // 对方在未接听前终止了呼叫
                CanceledInviteEvent cancelEvent = (CanceledInviteEvent) event;
                // Cancels for any channel other than the current one are ignored.
                if (!TextUtils.equals(cancelEvent.getChannelBaseInfo().getChannelId(), channelId)) {
                    return;
                }
                Logger.debug("RTCCoreImpl", "accept cancel signaling request Id = " + cancelEvent.getRequestId());
                // 收到了取消邀请请求时清除通话状态
                leaveSignalAndRtc(null);
                if (sessionManager != null) {
                    sessionManager.onInviteCancelled(cancelEvent.getFromAccountId());
                }
                break;

            default:
                break;
        }
    }

    /**
     * 处理对方加入RTC频道的事件回调
     *
     * @param uid
     * @param elapsed
     */
    private void handleUserJoined(int uid, int elapsed) {
        Logger.debug("RTCCoreImpl", "handleWhenUserAccept handleUserAccept = " + userAccepted + " status = " + callStatus);
        AppLog.log("RTCCorImpl", "handleWhenUserAccept", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        // Only the first remote join of an outgoing ring counts as acceptance: it sets
        // userAccepted and drops the saved invite, so a later cancelInvite hangs up instead of
        // sending a cancel. A received call only reports the join; a join in any other state is
        // not reported.
        if (!userAccepted && callStatus == STATUS_WAITING_ACCEPT) {
            userAccepted = true;
            if (pendingInvite != null && pendingInvite.inviteInfo != null) {
                pendingInvite.inviteInfo = null;
            }

            if (pendingInvite != null && pendingInvite.inviteBuilder != null) {
                pendingInvite.inviteBuilder = null;
            }
            sessionManager.onPeerJoined(uid, elapsed);
        } else if (callStatus == STATUS_CALLING_OUT) {
            sessionManager.onPeerJoined(uid, elapsed);
        }
        // Every remote join ends in STATUS_IN_CALL, which onUserOffline requires before it reports
        // the peer leaving.
        callStatus = STATUS_IN_CALL;
    }

    /**
     * Ends the call in whatever phase it is in. A non-null handleChannelId must equal channelId,
     * or the request is reported and dropped; a null id skips that check, which the incoming
     * timeout path relies on.
     */
    private void hangupCall(String handleChannelId, RequestCallback<Void> callback) {
        Logger.debug("RTCCoreImpl", "hangup");
        AppLog.log("RTCCoreImpl", "hangup", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        if (handleChannelId != null && !handleChannelId.equals(channelId)) {
            sessionManager.onCallFailed(2000, "hangup status error,current channelId is" + channelId + ", handle channelId is " + handleChannelId, false);
            return;
        }
        // An idle state is only reported; the teardown below still runs.
        if (callStatus == STATUS_IDLE) {
            sessionManager.onCallFailed(2000, "hangup status error,status is idle", false);
        }
        // Offline: only the local RTC side is left and the state reset; no signalling is sent and
        // the callback gets an exception.
        if (!NetworkUtils.isConnected()) {
            leaveRtcChannel(callback);
            resetCallState();
            if (callback != null) {
                callback.onException(new IllegalStateException("Current network doesn't work."));
            }
            return;
        }
        // Outgoing and not yet joined by the peer: withdraw the invite. Received and ringing:
        // decline the saved invite with its receiverAccId as custom info. Otherwise close the
        // signalling channel, or report -1 when there is none; without a callback that last case
        // sends nothing.
        if (!this.userAccepted && callStatus == STATUS_WAITING_ACCEPT) {
            cancelInvite(wrapCallback(channelId, callback));
        } else if (callStatus == STATUS_CALLING_OUT && inviteEvent != null) {
            InviteParamBuilder builder = new InviteParamBuilder(inviteEvent.getChannelBaseInfo().getChannelId(),
                    inviteEvent.getFromAccountId(), inviteEvent.getRequestId());
            CallInviteBody result = GsonUtils.fromJson(inviteEvent.getCustomInfo(), CallInviteBody.class);
            String receiverAccId = result.receiverAccId;
            builder.customInfo(GsonUtils.toJson(new CallInviteBody(receiverAccId)));
            rejectInvite(builder, true, wrapCallback(channelId, callback));
        } else if (callback != null) {
            if (!TextUtils.isEmpty(channelId)) {
                closeImChannel(channelId, callback);
            } else {
                callback.onFailed(-1);
            }
        }
        // These run right away, before any of the results above arrive, which is why cancelInvite
        // copies type and peer before sending.
        leaveRtcChannel(callback);
        resetCallState();
    }

    /**
     * Creates the settings enableVideo reads; it has to exist before the engine is used for a
     * video call.
     */
    private void createStateTracker() {
        stateTracker = new CallVideoConfig();
    }

    /**
     * A re-init releases the old engine first, which also unregisters the observer, then registers
     * callStateObserver again. An empty AppConstants.apiSecret throws after the observer is
     * registered and before the engine exists.
     */
    private void initRtcEngine() {
        if (rtcEngine != null) {
            releaseRtc();
        }
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(callStateObserver, true);
        if (TextUtils.isEmpty(AppConstants.apiSecret)) {
            throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
        }
        // If create throws, the error is only printed, rtcEngine stays null and engineReady false,
        // so the enable methods return early; the notifier is still initialised.
        try {
            rtcEngine = RtcEngine.create(MyApplication.getContext(), AppConstants.apiSecret, rtcEventHandler);
            rtcEngine.setChannelProfile(0);
            rtcEngine.setLogFile(LogFiles.getRtmLogPath(MyApplication.getContext()));
            engineReady = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallNotifier.getInstance().init(MyApplication.getContext());
    }

    /**
     * Sends the invite for a channel already joined. Its custom info carries channelName and
     * replyId, which the callee reads back in handleImEvent. callback must be non-null, since
     * every result is forwarded without a check.
     */
    private void sendInvite(final int remoteStatus, final ChannelType type, final String toAccount,
                            final String fromAccountId, final int callType, final int rtcType, final ChannelFullInfo channelInfo,
                            final String replyId, final String tryMovedTo, final RequestCallback<Void> callback) {
        final String requestId = generateRequestId();
        final InviteParamBuilder inviteParamBuilder = new InviteParamBuilder(channelInfo.getChannelId(), toAccount, requestId);
        final CallInviteBody callInviteBody = new CallInviteBody(remoteStatus, callType, rtcType, channelName, replyId);
        inviteParamBuilder.customInfo(GsonUtils.toJson(callInviteBody));
        SignallingPushConfig pushConfig = buildPushConfig(type, fromAccountId, requestId, replyId, tryMovedTo);
        inviteParamBuilder.pushConfig(pushConfig);
        inviteParamBuilder.offlineEnabled(true);
        NIMClient.getService(SignallingService.class).invite(inviteParamBuilder).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Logger.debug("RTCCoreImpl", "sendInvited success channelName = " + channelInfo.getChannelId() + " userId = " + toAccount + " requestId = " + requestId);
                // Saving the builder is what lets cancelInvite send a cancel for this invite
                // later.
                savePendingInvite(inviteParamBuilder, callInviteBody);
                AppLog.log("RTCCoreImpl", "inviteOnSuccess", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                Logger.debug("RTCCoreImpl", "sendInvited failed channelName = " + code);
                // Two failure codes are handled like success: the invite is saved and the caller
                // gets onSuccess(null), so the call keeps ringing. Any other code goes to
                // onFailed.
                if (code == 10201 || code == 10202) {
                    AppLog.log("RTCCoreImpl", "inviteOnSuccess推送可达", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                    savePendingInvite(inviteParamBuilder, callInviteBody);
                    callback.onSuccess(null);

                } else {
                    AppLog.log("RTCCoreImpl", "inviteOnFailed", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable param) {
                AppLog.log("RTCCoreImpl", "inviteOnException", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                callback.onException(param);
            }
        });
    }

    public void switchCamera() {
        rtcEngine.switchCamera();
    }

    /**
     * addListener and removeListener forward to the dispatcher created in the constructor.
     */
    public void addListener(RtcEventAdapter listener) {
        sessionManager.addListener(listener);
    }


    private void joinImChannel(final int remoteStatus, final ChannelType channelType, final ChannelBaseInfo channelInfo,
                               final String fromAccountId, final String toAccount, final int callType, final int rtcType, final String replyId,
                               final String tryMovedTo, final RequestCallback<Void> callback) {
        NIMClient.getService(SignallingService.class).join(channelInfo.getChannelId(), 0L,
                "", true).setCallback(new RequestCallback<ChannelFullInfo>() {
            @Override
            public void onSuccess(ChannelFullInfo info) {
                // A call that ended or was replaced meanwhile closes this channel and sends no invite.
                if (callStatus != STATUS_WAITING_ACCEPT || !TextUtils.equals(channelId, channelInfo.getChannelId())) {
                    closeImChannel(channelInfo.getChannelId(), null);
                    return;
                }
                // channelName is built only here, before sendInvite, because buildPushConfig and
                // the invite body both read it.
                channelName = buildChannelName(callType, rtcType);
                Logger.error("RTCCoreImpl", "rtcChannel:" + channelName);
                // 加入频道成功之后，发送邀请
                sendInvite(remoteStatus, channelType, toAccount, fromAccountId, callType, rtcType, info, replyId, tryMovedTo, callback);
            }

            @Override
            public void onFailed(int code) {
                Logger.error("RTCCoreImpl", "join channel failed code = " + code);
                // A join failure closes the created channel and resets. onFailed does not pass the
                // code to the callback; only the exception path notifies it.
                onCallError(code, channelInfo.getChannelId());
            }

            @Override
            public void onException(Throwable exception) {
                Logger.error("RTCCoreImpl", "join channel exception");
                onCallError(-1, channelInfo.getChannelId());
                callback.onException(exception);
            }
        });

    }

    public void removeListener(RtcEventAdapter listener) {
        sessionManager.removeListener(listener);
    }

    /**
     * Places a call. A non-idle state returns at once without touching the callback. State and
     * timer are set before the channel exists, so the timeout also covers a slow create and join.
     * remoteStatus is set to ERROR_NONE, which enables this side's teardown and record messages.
     */
    public void startCall(final ChannelType channelType, final String fromAccountId, final String toAccount,
                   final int callType, final int rtcType, final String receiverAccId, final String receiverNick, final RequestCallback<Void> callback) {
        if (callStatus != STATUS_IDLE) {
            Logger.error("RTCCoreImpl", "呼叫失败 currentStatus error");
            return;
        }
        callStatus = STATUS_WAITING_ACCEPT;
        startTimeoutTimer();
        this.channelType = channelType;
        remoteStatus = ERROR_NONE;
        peerAccount = toAccount;
        userAccepted = false;
        joinAllowed = true;
        if (channelType == ChannelType.AUDIO) {
            enableAudioOnly();
        } else {
            enableVideo();
        }
        // The id is stored before the join so joinImChannel's success check can confirm this call
        // still owns the channel.
        NIMClient.getService(SignallingService.class).create(channelType, null, null).setCallback(new RequestCallback<ChannelBaseInfo>() {
            @Override
            public void onSuccess(ChannelBaseInfo data) {
                channelId = data.getChannelId();
                if (data != null) {
                    joinImChannel(remoteStatus, channelType, data, fromAccountId, toAccount, callType, rtcType, receiverAccId, receiverNick, callback);
                }
            }

            @Override
            public void onFailed(int code) {
                Logger.error("RTCCoreImpl", "create channel failed code = " + code);
                // Create failed, so there is no channel to close.
                onCallError(code, null);
            }

            @Override
            public void onException(Throwable exception) {
                Logger.error("RTCCoreImpl", "create channel exception");
                onCallError(-1, null);
                callback.onException(exception);
            }
        });
    }

    /**
     * Passes the current channelId, so hangupCall's channel check never rejects this request.
     */
    public void hangup(RequestCallback<Void> callback) {
        hangupCall(this.channelId, callback);
    }

    /**
     * Declines an invite. byUser marks the local user's own decline, which resets the call state
     * when the reply comes back; the automatic busy reply passes false so the running call is
     * untouched. Failure code 10410 skips the reset.
     */
    public void rejectInvite(final InviteParamBuilder builder, final boolean byUser, final RequestCallback<Void> callback) {
        Logger.debug("RTCCoreImpl", "reject by user = " + byUser);
        builder.offlineEnabled(true);
        NIMClient.getService(SignallingService.class).rejectInvite(builder).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (byUser) {
                    resetCallState();
                }

                if (callback != null) {
                    callback.onSuccess(result);
                }

            }

            @Override
            public void onFailed(int code) {
                if (byUser && code != 10410) {
                    resetCallState();
                }

                if (callback != null) {
                    callback.onFailed(code);
                }

            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }

                if (byUser) {
                    resetCallState();
                }

            }
        });
    }

    /**
     * Declines with receiverAccId as custom info, which the caller's REJECT branch reads as the
     * record extra; a failure also closes the current channel.
     */
    public void rejectWithReason(InviteParamBuilder builder, String receiverAccId, RequestCallback<Void> callback) {
        builder.customInfo(GsonUtils.toJson(new CallInviteBody(receiverAccId)));
        rejectInvite(builder, true, wrapCallback(channelId, callback));
    }

    /**
     * 重置为IDLE状态，清除通话数据
     */
    private void resetCallState() {
        inviteEvent = null;
        peerAccount = null;
        channelType = null;
        if (pendingInvite != null && pendingInvite.inviteInfo != null) {
            pendingInvite.inviteInfo = null;
        }
        if (pendingInvite != null && pendingInvite.inviteBuilder != null) {
            pendingInvite.inviteBuilder = null;
        }
        // channelId, channelName, remoteStatus, userAccepted and the timer are left as they are;
        // channelId is cleared by close or leave results, and the timer stops itself once the
        // state is idle.
        token = null;
        callStatus = STATUS_IDLE;
    }

    public void cancelInvite(final RequestCallback<Void> callback) {
        if (userAccepted) {
            hangup(callback);
            return;
        }

        // 没有网络时立即返回并清除资源状态
        if (!NetworkUtils.isConnected()) {
            resetCallState();
            if (callback != null) {
                callback.onException(new IllegalStateException("Current network doesn't work."));
            }
            return;
        }
        // A wrong state is reported, but the cancel still proceeds.
        if (callStatus != STATUS_WAITING_ACCEPT) {
            sessionManager.onCallFailed(2000, "cancel status error,status = " + callStatus, false);
        }

        // 回调是否尚未被调用
        final boolean[] callbackPending = new boolean[]{callback != null};
        // Without a saved invite (never sent, or cleared by a reset or by the peer's join) no
        // cancel can be sent: the callback gets an exception, and only when remoteStatus is
        // ERROR_NONE is the channel closed, RTC left and state reset.
        if (pendingInvite == null || pendingInvite.inviteBuilder == null || pendingInvite.inviteInfo == null) {
            // callbackPending is a one-element array so the anonymous callbacks below can change
            // it; it ensures at most one result reaches the caller.
            if (callbackPending[0]) {
                callback.onException(new Exception("invited params have clear"));
                callbackPending[0] = false;
            }
            if (remoteStatus == ERROR_NONE) {
                if (!TextUtils.isEmpty(channelId)) {
                    closeImChannel(channelId, null);
                }

                // 取消主动邀请，离开RTC频道
                leaveRtcChannel(null);
                resetCallState();
            }
            return;
        }

        Logger.debug("RTCCoreImpl", "send cancel signaling");

        // Copied now, because hangupCall resets the call state before the cancel result arrives.
        final ChannelType channelType = this.channelType;
        final String peerAccount = this.peerAccount;
        // Sends the cancel with the builder saved by sendInvite; the results use the copied type
        // and peer, because this.channelType may already be null by then.
        NIMClient.getService(SignallingService.class).cancelInvite(pendingInvite.inviteBuilder).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Success reports the cancellation, closes the channel for ERROR_NONE calls and
                // resets in every case.
                if (callListener != null && channelType != null && !TextUtils.isEmpty(peerAccount)) {
                    String extra = null;
                    if (channelType == ChannelType.VIDEO) {
                        extra = videoExtra;
                    } else if (channelType == ChannelType.AUDIO) {
                        extra = audioExtra;
                    }
                    callListener.onCancelled(channelType, peerAccount, remoteStatus, extra);
                }
                if (callbackPending[0]) {
                    callback.onSuccess(param);
                    callbackPending[0] = false;
                }
                if (remoteStatus == ERROR_NONE) {
                    if (!TextUtils.isEmpty(channelId)) {
                        closeImChannel(channelId, null);
                    }
                }
                resetCallState();
            }

            @Override
            public void onFailed(int code) {
                // Failure code 10410 suppresses the cancel report; ERROR_NONE calls are then torn
                // down with leaveSignalAndRtc instead of a close.
                if (code != 10410 && callListener != null && channelType != null && !TextUtils.isEmpty(peerAccount)) {
                    String extra = null;
                    if (channelType == ChannelType.VIDEO) {
                        extra = videoExtra;
                    } else if (channelType == ChannelType.AUDIO) {
                        extra = audioExtra;
                    }
                    callListener.onCancelled(channelType, peerAccount, remoteStatus, extra);
                }
                Logger.debug("RTCCoreImpl", "send cancel signaling failed code = " + code);
                if (callbackPending[0]) {
                    callback.onFailed(code);
                    callbackPending[0] = false;
                }

                if (remoteStatus == ERROR_NONE) {
                    leaveSignalAndRtc(null);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Logger.debug("RTCCoreImpl", "send cancel signaling exception");
                if (callListener != null && channelType != null && !TextUtils.isEmpty(peerAccount)) {
                    String extra = null;
                    if (channelType == ChannelType.VIDEO) {
                        extra = videoExtra;
                    } else if (channelType == ChannelType.AUDIO) {
                        extra = audioExtra;
                    }
                    callListener.onCancelled(channelType, peerAccount, remoteStatus, extra);
                }

                if (callbackPending[0]) {
                    callback.onException(exception);
                    callbackPending[0] = false;
                }

                if (remoteStatus == ERROR_NONE) {
                    leaveSignalAndRtc(null);
                }
            }
        });
    }

    /**
     * Fills the single PendingInvite created by the constructor; a later invite overwrites the
     * earlier one.
     */
    private void savePendingInvite(InviteParamBuilder builder, CallInviteBody body) {
        pendingInvite.inviteBuilder = builder;
        pendingInvite.inviteInfo = body;
    }

    /**
     * Taken from the invite's callType on the callee side and set to ERROR_NONE by startCall. Only
     * when it is ERROR_NONE do cancels and remote leaves tear down the call here, and only then
     * does sendCallMessage send a record.
     */
    public int remoteStatus;


    /**
     * Any parse failure, including a null result whose field read throws inside the try, leaves
     * remoteStatus at ERROR_NONE.
     */
    private void parseRemoteStatus(InvitedEvent event) {
        try {
            CallInviteBody info = GsonUtils.fromJson(event.getCustomInfo(), CallInviteBody.class);
            remoteStatus = info.callType;
        } catch (Exception e) {
            remoteStatus = ERROR_NONE;
        }

    }

    /**
     * Creates the video settings and then the engine; both must exist before startCall or an
     * incoming invite reaches enableVideo.
     */
    public void initCallComponents() {
        createStateTracker();
        initRtcEngine();
    }

    /**
     * Reads the field once into a local; without an engine nothing happens. Audio calls disable
     * video and route sound to the speaker with recording volume 300.
     */
    public void enableAudioOnly() {
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine == null) return;
        rtcEngine.disableVideo();
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        rtcEngine.adjustRecordingSignalVolume(300);
    }

    /**
     * Applies the CallVideoConfig dimensions, frame rate, orientation and degradation preference
     * as the encoder configuration, then sets the same speaker route and recording volume as the
     * audio mode.
     */
    public void enableVideo() {
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine == null) return;
        rtcEngine.enableAudio();
        rtcEngine.enableVideo();
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(stateTracker.getDimensions(),
                stateTracker.getFrameRate(), 0, stateTracker.getOrientationMode());
        configuration.degradationPrefer = stateTracker.getDegradationPreference();
        rtcEngine.setVideoEncoderConfiguration(configuration);
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        rtcEngine.adjustRecordingSignalVolume(300);
    }

    /**
     * Created once in the constructor and never replaced; only its two fields are cleared.
     */
    public PendingInvite pendingInvite;

    /**
     * RTC channel name of the current call, used for tokens, joinChannel, push payloads and record
     * messages. The caller builds it in joinImChannel, the callee reads it from the invite;
     * resetCallState does not clear it.
     */
    public String channelName;

    /**
     * Accepts a received invite. The token fetch and acceptInviteAndJoin start together and can
     * finish in either order; acceptFailed and token tell each result what the other one did.
     * keepCalling is reset to true here, so only a setKeepCalling(false) made while the token is
     * loading turns the accept into a cancel.
     */
    public void acceptCall(final InviteParamBuilder builder, String inviteChannelId, final String rtcChannelName, final String optionalInfo, final int uid, String receiverAccId, final RequestCallback<Void> callback) {
        keepCalling = true;
        // 同意接听对方呼叫时，本地更新通话状态
        callStatus = STATUS_CALLING_OUT;
        acceptFailed = false;
        channelId = inviteChannelId;
        ChatRepository.fetchMessageStatus(new SessionRefresh(rtcChannelName), new Callback<BasicResponse<Label>>(MyApplication.getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Label>> data) {
                super.onSuccess(data);
                // Storing the token first marks the token result as arrived, which the
                // accept-failure path checks before reporting.
                token = data.body().getData().text;
                // The accept already failed while the token was missing, so that path held back
                // its report; -10 is reported here instead.
                if (acceptFailed) {
                    resetCallState();
                    callback.onFailed(-10);
                    return;
                }
                if (!keepCalling) {
                    cancelInvite(null);
                } else {
                    // Joins RTC with the fetched token; a non-zero return reports a fatal failure
                    // and hangs up the ringing call.
                    int code = rtcEngine.joinChannel(data.body().getData().text, rtcChannelName, optionalInfo, uid);
                    AppLog.log("RTCCoreImpl", "accept,loadTokenOnSuccess,joinChannel", 99999, "joinChannelCode:" + code + "-----channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
                    if (code != ERROR_NONE) {
                        sessionManager.onCallFailed(code, "join rtc channel failed", true);
                        hangupCall(channelId, null);
                        resetCallState();
                    }
                }
            }

            @Override
            public void onError(int code, String failure) {
                super.onError(code, failure);
                AppLog.log("RTCCoreImpl", "accept,loadTokenOnFailure,joinChannel", 99999, "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
                // 认为token获取失败
                token = null;
                onTokenLoadFailed();
            }
        });
        // The accept carries receiverAccId as custom info, in the same form as a reject.
        builder.customInfo(GsonUtils.toJson(new CallInviteBody(receiverAccId)));
        builder.offlineEnabled(true);
        NIMClient.getService(SignallingService.class).acceptInviteAndJoin(builder, 0L).setCallback(new RequestCallbackWrapper<ChannelFullInfo>() {
            @Override
            public void onResult(int code, ChannelFullInfo data, Throwable exception) {
                if (code == 200) {
                    Logger.debug("RTCCoreImpl", "accept success");
                } else {
                    Logger.debug("RTCCoreImpl", "accept failed code = " + code);
                    // acceptFailed makes a token result arriving later report -10 and reset
                    // instead of joining.
                    acceptFailed = true;
                    if (!TextUtils.isEmpty(channelId)) {
                        closeImChannel(channelId, null);
                    }
                    // Before the token arrives, the token result reports the failure instead.
                    if (token != null) {
                        callback.onFailed(code);
                    }

                    leaveRtcChannel(null);
                    resetCallState();
                }

            }
        });
    }

    /**
     * Caller-side join after the peer accepted. A token is fetched for the channel name first; if
     * joinAllowed was turned off meanwhile, the invite is cancelled instead of joining. A token
     * error hangs up through onTokenLoadFailed.
     */
    public void joinRtcChannelWithToken(final String rtcChannelName, final String optionInfo, final int uid) {
        ChatRepository.fetchMessageStatus(new SessionRefresh(rtcChannelName), new Callback<BasicResponse<Label>>(MyApplication.getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Label>> data) {
                super.onSuccess(data);
                if (!joinAllowed) {
                    cancelInvite(null);
                } else {
                    token = data.body().getData().text;
                    int code = rtcEngine.joinChannel(data.body().getData().text, rtcChannelName, optionInfo, uid);
                    AppLog.log("RTCCoreImpl", "loadTokenOnSuccess,joinChannel", 99999, "joinChannelCode:" + code + "-----channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
                    if (code != ERROR_NONE) {
                        // 加入RTC频道失败时通知并重置通话状态
                        sessionManager.onCallFailed(code, "join rtc channel failed", true);
                        // Unlike acceptCall, a failed join here resets state without sending a
                        // hangup.
                        resetCallState();
                    }
                }
            }

            @Override
            public void onError(int code, String failure) {
                super.onError(code, failure);
                // 认为token获取失败
                token = null;
                onTokenLoadFailed();
            }
        });
    }


    /**
     * Ends the call on signalling and RTC and returns to idle. A state other than STATUS_IN_CALL
     * is reported but does not stop the teardown, since the reject, close and cancel paths also
     * come through here.
     */
    public void leaveSignalAndRtc(RequestCallback<Void> callback) {
        AppLog.log("RTCCoreImpl", "leaveSignalAndRtcChannel", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        if (callStatus != STATUS_IN_CALL) {
            sessionManager.onCallFailed(2000, "leave status error,status = " + callStatus, false);
        }
        singleLeave(callback);
        resetCallState();
    }

    /**
     * 离开IM频道和RTC频道
     *
     * @param callback
     */
    private void singleLeave(RequestCallback<Void> callback) {
        AppLog.log("RTCCoreImpl", "singleLeave", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        // Without a channel id the callback gets -1 and only RTC is left; with one, the callback
        // may receive both the leave result and an RTC failure.
        if (!TextUtils.isEmpty(channelId)) {
            leaveImChannel(channelId, callback);
        } else if (callback != null) {
            callback.onFailed(-1);
        }
        leaveRtcChannel(callback);
    }

    /**
     * Set when acceptInviteAndJoin fails; read by acceptCall's token result.
     */
    public boolean acceptFailed;

    /**
     * result stays -1 without an engine, so a missing engine is reported to the callback as
     * failure -1. A return of 0 from leaveChannel reports nothing, so this method never signals
     * success.
     */
    private void leaveRtcChannel(RequestCallback<Void> callback) {
        int result = -1;
        if (rtcEngine != null) {
            AppLog.log("RTCCorImpl", "leaveRtcChannel,mRtcEngine.leaveChannel()", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
            result = rtcEngine.leaveChannel();
        }
        if (result != ERROR_NONE) {
            if (callback != null) {
                callback.onFailed(result);
            }
        }
    }

    private void leaveImChannel(String imChannelId, final RequestCallback<Void> callback) {
        NIMClient.getService(SignallingService.class).leave(imChannelId, false, null).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {

                // channelId is cleared only on 200 for the channel left, which arrives after
                // resetCallState has already run in the leave paths.
                if (code == 200) {
                    if (TextUtils.equals(channelId, imChannelId)) {
                        channelId = null;
                    }
                    if (callback != null) {
                        callback.onSuccess(result);
                    }

                } else {
                    if (callback != null) {
                        callback.onFailed(code);
                    }
                }
            }
        });
    }

    /**
     * Unregisters the observer, leaves and destroys the engine, and stops the ring timer.
     * callStatus and the other call fields are not reset.
     */
    public void releaseRtc() {
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(callStateObserver, false);
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Engine callbacks. Both token callbacks fetch a fresh token for the current channelName and
     * renew it; errors there are only passed to the base callback.
     */
    public IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            sessionManager.onJoinSuccess(channel, uid, elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            sessionManager.onRtcStats(stats);
        }

        @Override
        public void onRequestToken() {
            ChatRepository.fetchMessageStatus(new SessionRefresh(channelName), new Callback<BasicResponse<Label>>(MyApplication.getContext()) {
                @Override
                public void onSuccess(Response<BasicResponse<Label>> data) {
                    super.onSuccess(data);
                    rtcEngine.renewToken(data.body().getData().text);
                }

                @Override
                public void onError(int code, String failure) {
                    super.onError(code, failure);
                }
            });
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            ChatRepository.fetchMessageStatus(new SessionRefresh(channelName), new Callback<BasicResponse<Label>>(MyApplication.getContext()) {
                @Override
                public void onSuccess(Response<BasicResponse<Label>> data) {
                    super.onSuccess(data);
                    rtcEngine.renewToken(data.body().getData().text);
                }

                @Override
                public void onError(int code, String failure) {
                    super.onError(code, failure);
                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Any remote join stops the ring timer before the state changes.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            AppLog.log("RTCCoreImpl", "onUserJoined", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
            handleUserJoined(uid, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            AppLog.log("RTCCoreImpl", "onUserOffline,reason:" + reason, 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
            // Remote leaves count only during a call; reason 0 is reported as a normal leave and
            // any other reason as a drop. Only ERROR_NONE calls then tear themselves down.
            if (callStatus == STATUS_IN_CALL) {
                if (reason == 0) {
                    sessionManager.onPeerLeft(uid);
                } else {
                    // 对方异常退出时回调
                    Logger.error("RTCCoreImpl", "非正常离开");
                    sessionManager.onPeerDropped(uid);
                }

                if (remoteStatus == ERROR_NONE) {
                    // 对方离开后，离开信令和RTC频道
                    leaveSignalAndRtc(null);
                }
            }
        }
    };

    /**
     * RTC token of the current call, cleared by resetCallState and on token errors; acceptCall's
     * accept-failure path uses a non-null value to know the token result has come in.
     */
    public String token;

    /**
     * Token failure ends the call: hangupCall runs first, then a fatal failure with code 2021 is
     * reported.
     */
    private void onTokenLoadFailed() {
        AppLog.log("RTCCoreImpl", "loadTokenFailed", 99999, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        Logger.error("RTCCoreImpl", "get token error");
        hangupCall(this.channelId, null);
        sessionManager.onCallFailed(2021, "get token error", true);
    }

    /**
     * Set to true by acceptCall; if set to false before the token arrives, acceptCall sends a
     * cancel instead of joining.
     */
    public boolean keepCalling;

    /**
     * Installs the default listener, which turns each outcome into a call-record message with its
     * own status number: timeout 4, user reject 3, busy 5, cancel 2. recordExtra is passed on as
     * the receiver account id.
     */
    public RtcCallManager() {
        this.timeoutMs = DEFAULT_TIMEOUT_MS;
        this.callListener = new CallEventListener() {
            @Override
            public void onTimeout(ChannelType type, String account, int isSWCall, String recordExtra) {
                sendCallMessage(type, account, 4, isSWCall, 0, recordExtra);
            }

            @Override
            public void onRejectedByUser(ChannelType type, String account, int isSWCall, String recordExtra) {
                sendCallMessage(type, account, 3, isSWCall, 0, recordExtra);
            }

            @Override
            public void onRejectedBusy(ChannelType type, String account, int isSWCall, String recordExtra) {
                sendCallMessage(type, account, 5, isSWCall, 0, recordExtra);
            }

            @Override
            public void onCancelled(ChannelType type, String account, int isSWCall, String recordExtra) {
                sendCallMessage(type, account, 2, isSWCall, 0, recordExtra);
            }
        };
        this.userAccepted = false;
        this.joinAllowed = true;
        this.acceptFailed = false;
        this.keepCalling = true;
        this.sessionManager = new RtcEventDispatcher();
        this.pendingInvite = new PendingInvite();
    }

    /**
     * Sends a NIM net-call message recording the call outcome, only when callMode, the call's
     * remoteStatus, is ERROR_NONE. The remote extension always carries isSWCall, channelName and
     * rAccId, with rAccId empty when no account id is given.
     */
    private void sendCallMessage(ChannelType type, String account, int status, int callMode, int flag, String receiverAccId) {
        if (callMode == ERROR_NONE) {
            NetCallAttachment attachment = (new NetCallAttachment.NetCallAttachmentBuilder()).withType(type.getValue()).withStatus(status).build();
            final IMMessage message = MessageBuilder.createNrtcNetcallMessage(account, SessionTypeEnum.P2P, attachment);
            Map<String, Object> remoteExtension = new HashMap<>();
            remoteExtension.put("isSWCall", true);
            remoteExtension.put("channelName", channelName);
            if (TextUtils.isEmpty(receiverAccId)) {
                remoteExtension.put("rAccId", "");
            } else {
                remoteExtension.put("rAccId", receiverAccId);
            }
            message.setRemoteExtension(remoteExtension);
            // With a receiverAccId, the outgoing message is marked hidden and read locally, a copy
            // addressed to receiverAccId is saved locally as sent, and the conversation of the
            // sent message is deleted once sending succeeds; failures are ignored.
            if (!TextUtils.isEmpty(receiverAccId)) {
                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension == null) {
                    localExtension = new HashMap<>();
                }

                localExtension.put("isShow", false);
                message.setLocalExtension(localExtension);
                message.setStatus(MsgStatusEnum.read);
                IMMessage localMessage = MessageBuilder.createNrtcNetcallMessage(receiverAccId, SessionTypeEnum.P2P, attachment);
                localMessage.setStatus(MsgStatusEnum.success);
                NIMClient.getService(MsgService.class).saveMessageToLocalEx(localMessage, true, System.currentTimeMillis());
                NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        MessageSender.deleteConversation(message);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            } else {
                // Without a receiverAccId the message is sent and its result is not observed.
                NIMClient.getService(MsgService.class).sendMessage(message, false);
            }

        }
    }


    /**
     * Double-checked locking: the unsynchronised read skips the lock once the instance exists, and
     * the second check inside the lock stops two threads from each creating one.
     */
    public static RtcCallManager getInstance() {
        if (instance == null) {
            synchronized (RtcCallManager.class) {
                if (instance == null) {
                    instance = new RtcCallManager();
                }
            }
        }
        return instance;
    }

    public CallEventListener getCallListener() {
        return callListener;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getExtraT() {
        return extraT;
    }

    public String getAudioExtra() {
        return audioExtra;
    }

    public String getVideoExtra() {
        return videoExtra;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public boolean isEngineReady() {
        return engineReady;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public void setExtraT(String extraT) {
        this.extraT = extraT;
    }

    public void setAudioExtra(String audioExtra) {
        this.audioExtra = audioExtra;
    }

    public void setVideoExtra(String videoExtra) {
        this.videoExtra = videoExtra;
    }

    public void setKeepCalling(boolean keepCalling) {
        this.keepCalling = keepCalling;
    }

    public void setJoinAllowed(boolean joinAllowed) {
        this.joinAllowed = joinAllowed;
    }


    /**
     * Builder and body of the last invite that went out, kept for cancelInvite. Both are cleared
     * when the call resets or the callee joins.
     */
    public static class PendingInvite {
        public InviteParamBuilder inviteBuilder;
        public CallInviteBody inviteInfo;
    }
}
