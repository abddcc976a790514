/*
 * Base implementation of RtcEventListener in which every callback does nothing.
 */
package rtc.core;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Subclasses override only the events they handle and inherit no-ops for the rest.
 * RtcEventDispatcher extends this class and also stores its listeners as this type.
 */
public class RtcEventAdapter implements RtcEventListener {
    public static final String TAG = "RTCCoreImpl";


    @Override
    public void onInviteCancelled(String account) {
    }

    @Override
    public void onPeerDropped(int uid) {
    }

    @Override
    public void onPeerJoined(int uid, int elapsed) {

    }

    @Override
    public void onCallFailed(int code, String msg, boolean needFinish) {
    }

    @Override
    public void onUserLeft(int uid) {
    }

    @Override
    public void onRejectedBusy(final String account) {
    }

    @Override
    public void onCallInvited(InvitedEvent invitedEvent) {
    }

    @Override
    public void onJoinSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onPeerLeft(int uid) {
    }


    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onRejectedByUser(String account) {

    }

    @Override
    public void onCallTimeout() {

    }

    @Override
    public void onChannelClosed(String account) {

    }


}
