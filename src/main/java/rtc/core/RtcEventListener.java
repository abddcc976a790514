package rtc.core;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Call events for an RTC session: the peer's answer, refusal, cancel, close, leave or drop, the
 * ring timeout and failures. onCallInvited carries a signalling invite and onRtcStats carries
 * engine statistics.
 */
public interface RtcEventListener {

    void onInviteCancelled(String account);

    void onPeerDropped(int uid);

    void onPeerJoined(int uid, int elapsed);


    void onCallFailed(int code, String msg, boolean needFinish);

    void onUserLeft(int uid);

    void onRejectedBusy(final String account);

    void onCallInvited(InvitedEvent invitedEvent);

    void onJoinSuccess(String channel, int uid, int elapsed);

    void onPeerLeft(int uid);


    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);


    void onRejectedByUser(String account);

    void onCallTimeout();

    void onChannelClosed(String account);

}
