package rtc.core;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards each event to every registered listener. Listeners are held weakly, so registering does
 * not keep one alive: the caller must keep its own reference, or the listener stops receiving
 * events without notice.
 */
public class RtcEventDispatcher extends RtcEventAdapter {

    /**
     * Iteration walks a snapshot, so a listener can add or remove listeners during dispatch
     * without a ConcurrentModificationException. Such changes apply from the next event on.
     */
    public CopyOnWriteArrayList<WeakReference<RtcEventAdapter>> listeners = new CopyOnWriteArrayList<>();


    @Override
    public void onChannelJoined(String channelName) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            // The reference is read once into a local, so the listener cannot be cleared between
            // the null check and the call. Cleared entries are skipped but stay in the list; every
            // dispatch method follows this pattern.
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onChannelJoined(channelName);
            }
        }
    }

    @Override
    public void onUserJoined(int uid) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onUserJoined(uid);
            }
        }
    }

    @Override
    public void onNetworkQuality(int uid, int quality) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onNetworkQuality(uid, quality);
            }
        }
    }


    @Override
    public void onRemoteAudioState(int uid, String state, boolean mute) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onRemoteAudioState(uid, state, mute);
            }
        }
    }


    @Override
    public void onConnectionLost(final String account) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onConnectionLost(account);
            }
        }
    }

    @Override
    public void onCallInvited(InvitedEvent invitedEvent) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onCallInvited(invitedEvent);
            }
        }
    }

    @Override
    public void onJoinSuccess(String channel, int uid, int elapsed) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onJoinSuccess(channel, uid, elapsed);
            }
        }
    }

    @Override
    public void onRemoteVideoStarted(int uid) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onRemoteVideoStarted(uid);
            }
        }
    }


    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onRtcStats(stats);
            }
        }
    }

    @Override
    public void onWarning(String msg) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onWarning(msg);
            }
        }
    }

    @Override
    public void onConnectionInterrupted() {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onConnectionInterrupted();
            }
        }
    }

    @Override
    public void onError(String error) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onError(error);
            }
        }
    }


    /**
     * There is no duplicate check: a listener added twice gets each event twice.
     */
    public void addListener(RtcEventAdapter listener) {
        WeakReference<RtcEventAdapter> listenerRef = new WeakReference<>(listener);
        listeners.add(listenerRef);
    }


    /**
     * Cleared references still count, so this can return false when no live listener is left.
     */
    public boolean isEmpty() {
        return (listeners == null || listeners.isEmpty());
    }


    /**
     * Matches by identity and removes every entry for the listener. Removing inside the loop works
     * because the loop walks a snapshot. Passing null removes the entries whose listener was
     * collected.
     */
    public void removeListener(RtcEventAdapter listener) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            if (ref != null) {
                RtcEventAdapter temp = ref.get();
                if (temp == listener) {
                    listeners.remove(ref);
                }
            }
        }
    }
}
