/*
 * Stand-in for GSYVideoPlayer's ExoPlayer manager (gsyVideoPlayer-exo2): a player that decodes nothing.
 * It opens a source it can reach (an existing local file, or an http(s) URL) and keeps the playback
 * state: playing, paused or released.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;

public class Exo2PlayerManager implements IPlayerManager {
    private boolean opened;
    private boolean playing;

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
        if (opened) {
            playing = true;
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void release() {
        playing = false;
        opened = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setNeedMute(boolean needMute) {
    }
}
