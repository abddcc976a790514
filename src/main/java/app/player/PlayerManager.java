/*
 * Keeps one video player per string key in a shared concurrent map, so screens can pause, resume
 * or release the players whose keys match. getOrCreate hands out a player and creates and stores
 * one the first time a key is asked for. The pause and release methods match keys by substring.
 * Releasing first tells the player's listener that playback completed, then frees its media player
 * and drops the key from the map.
 */
package app.player;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlayerManager {

    /**
     * Shared by every method here, but only getOrCreate is synchronized.
     */
    public static ConcurrentHashMap<String, VideoPlayer> players = new ConcurrentHashMap<>();


    public static void removePlayer(String key) {
        players.remove(key);
    }


    /**
     * An empty or null key throws IllegalStateException. A key seen before returns the same player
     * instance.
     */
    public static synchronized VideoPlayer getOrCreate(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key can not be empty !!!");
        }

        VideoPlayer player = players.get(key);
        if (player == null) {
            player = new VideoPlayer();
            players.put(key, player);
        }
        return player;
    }


    /**
     * Matches by substring: "feed" pauses both "feed_3" and "home_feed", and an empty string
     * matches every key. A player without a listener is left untouched, since pauseVideo only
     * notifies the listener.
     */
    public static void pauseMatching(String keyContains) {
        if (players.size() > 0) {
            for (Map.Entry<String, VideoPlayer> entry : players.entrySet()) {
                if (entry.getKey().contains(keyContains)) {
                    entry.getValue().pauseVideo();
                }
            }
        }
    }


    public static void pauseContaining(String keyContains) {
        if (players.size() > 0) {
            for (Map.Entry<String, VideoPlayer> entry : players.entrySet()) {
                if (entry.getKey().contains(keyContains)) {
                    entry.getValue().pauseVideo();
                }
            }
        }
    }


    /**
     * Releases each player in turn, then empties the whole map in one step.
     */
    public static void releaseAll() {
        if (players.size() > 0) {
            for (Map.Entry<String, VideoPlayer> entry : players.entrySet()) {
                PlayerManager.releasePlayer(entry.getKey());
            }
        }
        players.clear();
    }


    /**
     * Matching keys are gathered while iterating and removed only afterwards, so the map does not
     * shrink while it is being walked.
     */
    public static void releaseMatching(String keyContains) {
        if (players.size() > 0) {
            List<String> keys = new ArrayList<>();
            for (Map.Entry<String, VideoPlayer> entry : players.entrySet()) {
                if (entry.getKey().contains(keyContains)) {
                    PlayerManager.releasePlayer(entry.getKey());
                    keys.add(entry.getKey());
                }
            }
            for (String key : keys) {
                PlayerManager.removePlayer(key);
            }
        }
    }


    /**
     * Each getOrCreate call creates a player when the key is absent, so releasing an unknown key
     * stores a fresh player and releases it. An empty key throws.
     */
    public static void releasePlayer(String key) {
        if (getOrCreate(key).listener() != null) {
            getOrCreate(key).listener().onCompletion();
        }
        getOrCreate(key).releaseMediaPlayer();

    }

    public static void releaseContaining(String keyContains) {
        if (players.size() > 0) {
            List<String> keys = new ArrayList<>();
            for (Map.Entry<String, VideoPlayer> entry : players.entrySet()) {
                if (entry.getKey().contains(keyContains)) {
                    PlayerManager.releasePlayer(entry.getKey());
                    keys.add(entry.getKey());
                }
            }
            for (String key : keys) {
                PlayerManager.removePlayer(key);
            }
        }
    }

    /**
     * Does nothing when the key has no player, unlike releasePlayer, which creates one.
     */
    public static void resumePlayer(String key) {
        if ((players.size() > 0) && players.containsKey(key)) {
            players.get(key).resumeVideo();
        }
    }


}
