/*
 * A lazily created singleton holds at most one MediaPlayer; play replaces or toggles it, and the
 * private stop releases it and hands the callback a single onStopped.
 */
package app.lib.base.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/** Plays one voice message at a time; the callback hears when the current one stops. */
public class AudioPlayer {
    private static AudioPlayer instance;
    private MediaPlayer player;
    private String current;
    private Callback callback;

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /** Plays the file, stopping the one before; the same file again stops it. */
    public void play(String path) {
        // Worked out before stop(), which clears player; after a track ends, current still matches
        // but isPlaying is false, so the same path plays again.
        boolean same = path != null && path.equals(current) && isPlaying();
        // Because this fires and clears the current callback, a callback set before play hears the
        // old track's stop; set it after play.
        stop();
        if (same || path == null) {
            return;
        }
        current = path;
        player = new MediaPlayer();
        // Completion goes through stop, so the callback hears a natural end the same way as a
        // manual stop.
        player.setOnCompletionListener(mp -> stop());
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isCurrent(String path) {
        return path != null && path.equals(current);
    }

    public boolean isPlaying() {
        return player != null;
    }

    private void stop() {
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        // The field is cleared before the call, so each callback hears one stop at most, and one
        // set inside onStopped is kept.
        Callback stopped = callback;
        callback = null;
        if (stopped != null) {
            stopped.onStopped();
        }
    }

    public interface Callback {
        void onStopped();
    }
}
