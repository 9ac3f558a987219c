/*
 * Logs the media player's error codes and hands the error to the video view.
 */
package app.video;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
	public final VastVideoView videoView;

	public ErrorListener(VastVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
		VastVideoView view = this.videoView;
		vastcore.VastLog.debug(view.logTag, "MediaPlayer - onError: what=" + i + ", extra=" + i2);
		view.handlePlayerError();
		// True marks the error as handled, so the player skips its completion callback.
		return true;
	}
}
