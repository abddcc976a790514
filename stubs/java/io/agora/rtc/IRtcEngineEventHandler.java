/* Stand-in for the Agora RTC SDK (see RtcEngine): the engine's reports, on the main thread; override what is needed. */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onRequestToken() {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    /** reason: 0 the user left, 1 the connection dropped. */
    public void onUserOffline(int uid, int reason) {
    }

    /** Statistics of a stay in a channel (none are kept). */
    public static class RtcStats {
    }
}
