/*
 * Stand-in for the Agora RTC service (see io.agora.rtc.RtcEngine), server side: who is in which channel.
 * The app's engine enters and leaves through RtcEngine; join/leave here are the other users of a channel
 * (for runs and tests, e.g. the callee after the signalling peer accepted), reported to the engine when
 * it is in that channel: onUserJoined, onUserOffline(uid, reason). reset() empties every channel and
 * frees the engine.
 */
package io.agora.rtc.cloud;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RtcCloud {
    /** Each channel's users; the app's engine stands beside its uid, the others have none. */
    private static final Map<String, Map<Integer, RtcEngine>> CHANNELS = new HashMap<>();

    private RtcCloud() {
    }

    /** The engine entered the channel as uid; returns the users already there. */
    public static synchronized List<Integer> engineJoined(String channel, int uid, RtcEngine engine) {
        Map<Integer, RtcEngine> users = CHANNELS.computeIfAbsent(channel, k -> new LinkedHashMap<>());
        List<Integer> others = new ArrayList<>(users.keySet());
        users.put(uid, engine);
        return others;
    }

    public static synchronized void engineLeft(String channel, int uid) {
        Map<Integer, RtcEngine> users = CHANNELS.get(channel);
        if (users != null) {
            users.remove(uid);
        }
    }

    /** Another user enters the channel. */
    public static synchronized void join(String channel, int uid) {
        Map<Integer, RtcEngine> users = CHANNELS.computeIfAbsent(channel, k -> new LinkedHashMap<>());
        if (!users.containsKey(uid)) {
            users.put(uid, null);
            for (RtcEngine engine : engines(users)) {
                engine.userJoined(uid);
            }
        }
    }

    /** Another user leaves the channel; reason 0: it left, 1: its connection dropped. */
    public static synchronized void leave(String channel, int uid, int reason) {
        Map<Integer, RtcEngine> users = CHANNELS.get(channel);
        if (users != null && users.containsKey(uid)) {
            users.remove(uid);
            for (RtcEngine engine : engines(users)) {
                engine.userOffline(uid, reason);
            }
        }
    }

    public static void reset() {
        RtcEngine.destroy();
        synchronized (RtcCloud.class) {
            CHANNELS.clear();
        }
    }

    private static List<RtcEngine> engines(Map<Integer, RtcEngine> users) {
        List<RtcEngine> engines = new ArrayList<>();
        for (RtcEngine engine : users.values()) {
            if (engine != null) {
                engines.add(engine);
            }
        }
        return engines;
    }
}
