/*
 * A GSY video manager that plays through an ExoPlayer-based backend and forwards pause and resume
 * requests to its listener, doing nothing when no listener is set.
 */
package app.player;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class VideoPlayer extends GSYVideoBaseManager {

	public VideoPlayer() {
		super();
		init();
	}


	public void pauseVideo() {
		if (listener() != null) {
			listener().onVideoPause();
		}
	}


	public void resumeVideo() {
		if (listener() != null) {
			listener().onVideoResume();
		}
	}


	/**
	 * Returns a new Exo2PlayerManager on every call.
	 */
	@Override
	public IPlayerManager getPlayManager() {
		return new Exo2PlayerManager();
	}

}
