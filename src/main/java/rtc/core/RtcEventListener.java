package rtc.core;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Channel, peer, network-quality and error callbacks for an RTC session. onCallInvited carries a
 * signalling invite and onRtcStats carries engine statistics.
 */
public interface RtcEventListener {

    void onChannelJoined(String channelName);

    void onUserJoined(int uid);

    void onNetworkQuality(int uid, int quality);


    void onRemoteAudioState(int uid, String state, boolean mute);

    void onUserLeft(int uid);

    void onConnectionLost(final String account);

    void onCallInvited(InvitedEvent invitedEvent);

    void onJoinSuccess(String channel, int uid, int elapsed);

    void onRemoteVideoStarted(int uid);


    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);


    void onWarning(String msg);

    void onConnectionInterrupted();

    void onError(String msg);

}
