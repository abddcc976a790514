/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), a media engine that can't be had here: one engine per
 * process that carries no audio or video. It keeps its channel and settings and reports joins and
 * leaves through the app's IRtcEngineEventHandler on the main thread. The other users of a channel are
 * driven from io.agora.rtc.cloud.RtcCloud. Tokens are not checked (no app certificate).
 * Video views, the preview, the camera switch and muting have no media to act on.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.cloud.RtcCloud;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Random;

public class RtcEngine {
    /** Result of a call with a missing or empty argument. */
    public static final int ERR_INVALID_ARGUMENT = -2;
    /** Result of joining while already in a channel. */
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    /** Result of leaving or renewing outside a channel. */
    public static final int ERR_NOT_IN_CHANNEL = -113;

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private boolean videoEnabled;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    /** Leaves the channel (without a report) and frees the engine. */
    public static synchronized void destroy() {
        if (instance != null && instance.channel != null) {
            RtcCloud.engineLeft(instance.channel, instance.uid);
        }
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    /** Joins the channel as uid (0: the engine picks one); onJoinChannelSuccess and onUserJoined for those already in it follow. */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        this.uid = uid != 0 ? uid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        int joined = this.uid;
        post(() -> handler.onJoinChannelSuccess(channelName, joined, 0));
        for (int other : RtcCloud.engineJoined(channelName, joined, this)) {
            post(() -> handler.onUserJoined(other, 0));
        }
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        RtcCloud.engineLeft(channel, uid);
        channel = null;
        post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public synchronized int renewToken(String token) {
        return channel == null ? ERR_NOT_IN_CHANNEL : token == null || token.isEmpty() ? ERR_INVALID_ARGUMENT : 0;
    }

    public int enableAudio() {
        return 0;
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return volume < 0 || volume > 400 ? ERR_INVALID_ARGUMENT : 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        return videoEnabled ? 0 : ERR_INVALID_ARGUMENT;
    }

    /** Another user entered the engine's channel (told by RtcCloud). */
    public void userJoined(int otherUid) {
        post(() -> handler.onUserJoined(otherUid, 0));
    }

    /** Another user left the engine's channel (told by RtcCloud). */
    public void userOffline(int otherUid, int reason) {
        post(() -> handler.onUserOffline(otherUid, reason));
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
