/*
 * Fans each call event out to every registered RtcEventAdapter, holding them only by weak
 * reference in a copy-on-write list. Each override walks the list in registration order, skips
 * entries whose listener has been collected, and forwards the same arguments unchanged.
 * addListener and removeListener are the only methods here that change the list.
 */
package rtc.core;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEventDispatcher extends RtcEventAdapter {

    /**
     * Entries are weak references, so the dispatcher never keeps a listener alive. A caller must
     * hold its own strong reference, or events stop reaching a listener once it is collected.
     * Adding the same listener twice stores two entries, and it is then called twice per event.
     */
    public CopyOnWriteArrayList<WeakReference<RtcEventAdapter>> listeners = new CopyOnWriteArrayList<>();


    @Override
    public void onInviteCancelled(String account) {
        // Iteration runs over a snapshot of the copy-on-write list, so listeners added or removed
        // during a callback are affected only from the next event. A null from get() means the
        // listener was collected, and it is skipped. Every override below repeats this pattern.
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onInviteCancelled(account);
            }
        }
    }

    @Override
    public void onPeerDropped(int uid) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onPeerDropped(uid);
            }
        }
    }

    @Override
    public void onPeerJoined(int uid, int elapsed) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onPeerJoined(uid, elapsed);
            }
        }
    }


    @Override
    public void onCallFailed(int code, String msg, boolean needFinish) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onCallFailed(code, msg, needFinish);
            }
        }
    }

    @Override
    public void onUserLeft(int uid) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onUserLeft(uid);
            }
        }
    }


    @Override
    public void onRejectedBusy(final String account) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onRejectedBusy(account);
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
    public void onPeerLeft(int uid) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onPeerLeft(uid);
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
    public void onRejectedByUser(String account) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onRejectedByUser(account);
            }
        }
    }

    @Override
    public void onCallTimeout() {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onCallTimeout();
            }
        }
    }

    @Override
    public void onChannelClosed(String account) {
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            RtcEventAdapter listener = ref.get();
            if (listener != null) {
                listener.onChannelClosed(account);
            }
        }
    }


    public void addListener(RtcEventAdapter listener) {
        WeakReference<RtcEventAdapter> listenerRef = new WeakReference<>(listener);
        listeners.add(listenerRef);
    }


    /**
     * The null check covers reassignment of the public, non-final field. Entries whose listener
     * has been collected still count, so this can return false when no live listener remains.
     */
    public boolean isEmpty() {
        return (listeners == null || listeners.isEmpty());
    }


    public void removeListener(RtcEventAdapter listener) {
        // Every entry whose referent is the same object is removed, so duplicates go together.
        // Passing null removes the entries whose listener has been collected, because get() also
        // returns null for those.
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            if (ref != null) {
                RtcEventAdapter temp = ref.get();
                if (temp == listener) {
                    // WeakReference keeps Object's identity equals, so remove(ref) drops this
                    // exact entry. Removing while iterating is allowed on a copy-on-write list.
                    listeners.remove(ref);
                }
            }
        }
    }
}
