package rtc.core;

import android.media.Ringtone;
import android.media.RingtoneManager;

import com.quavarix.module_base.MyApplication;

/** The call's ringing, started and stopped by the state the call screens report (ringing, or how the peer ended it). */
public class RtcEngineManager {
    private static final RtcEngineManager INSTANCE = new RtcEngineManager();
    private Ringtone ringtone;

    public enum SoundType { RING }

    public enum CallState { RING, PEER_BUSY, NO_RESPONSE, PEER_REJECT }

    public static RtcEngineManager getInstance() {
        return INSTANCE;
    }

    public synchronized void playSound(SoundType type) {
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(MyApplication.getContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        }
        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }
    }

    /** A ringing call rings; any other state stops the ringing. */
    public void setCallState(CallState state) {
        if (state == CallState.RING) {
            playSound(SoundType.RING);
        } else {
            stopCall();
        }
    }

    /** Stops the ringing. */
    public synchronized void stopCall() {
        if (ringtone != null) {
            ringtone.stop();
        }
    }

    /** Stops the ringing as the call leaves its channel. */
    public void leaveChannel() {
        stopCall();
    }

    /** Stops the ringing and lets the ringtone go. */
    public synchronized void release() {
        stopCall();
        ringtone = null;
    }
}
