package app.player;

import g.u.b.i.c_2;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class VideoPlayer extends g.u.b.b {

	public VideoPlayer() {
		super();
		// Runs after the base constructor has finished.
		o();
	}


	/**
	 * Does nothing if no listener is set.
	 */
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
	public c_2 l() {
		return new Exo2PlayerManager();
	}

}
