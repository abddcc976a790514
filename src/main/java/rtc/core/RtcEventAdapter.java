package rtc.core;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Implements every RtcEventListener callback as a no-op, so subclasses override only the events
 * they need. RtcEventDispatcher stores listeners of this type.
 */
public class RtcEventAdapter implements RtcEventListener {
    public static final String TAG = "RTCCoreImpl";


    @Override
    public void onChannelJoined(String channelName) {
    }

    @Override
    public void onUserJoined(int uid) {
    }

    @Override
    public void onNetworkQuality(int uid, int quality) {

    }

    @Override
    public void onRemoteAudioState(int uid, String state, boolean mute) {
    }

    @Override
    public void onUserLeft(int uid) {
    }

    @Override
    public void onConnectionLost(final String account) {
    }

    @Override
    public void onCallInvited(InvitedEvent invitedEvent) {
    }

    @Override
    public void onJoinSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onRemoteVideoStarted(int uid) {
    }


    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onWarning(String msg) {

    }

    @Override
    public void onConnectionInterrupted() {

    }

    @Override
    public void onError(String msg) {

    }


}
