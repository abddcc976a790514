/*
 * Stand-in for GSYVideoPlayer's ExoPlayer manager (gsyVideoPlayer-exo2): a player that decodes nothing.
 * It opens a source it can reach (an existing local file, or an http(s) URL) and keeps the playback
 * state: playing, paused, stopped or released, and the time played; the duration stays unknown.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;

public class Exo2PlayerManager implements IPlayerManager {
    private boolean opened;
    private boolean playing;
    private long playedMs;
    private long startedAt;

    @Override
    public boolean initVideoPlayer(Context context, String url, boolean looping) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            opened = true;
        } else {
            String path = "file".equals(scheme) ? uri.getPath() : url;
            opened = path != null && new File(path).isFile();
        }
        return opened;
    }

    @Override
    public void start() {
        if (opened && !playing) {
            playing = true;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void pause() {
        if (playing) {
            playedMs += SystemClock.elapsedRealtime() - startedAt;
            playing = false;
        }
    }

    @Override
    public void stop() {
        pause();
        playedMs = 0;
    }

    @Override
    public void release() {
        stop();
        opened = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setNeedMute(boolean needMute) {
    }

    @Override
    public long getCurrentPosition() {
        return playedMs + (playing ? SystemClock.elapsedRealtime() - startedAt : 0);
    }

    @Override
    public long getDuration() {
        return 0;
    }
}
