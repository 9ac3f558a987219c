/*
 * Forwards the media player's completion callback to the video view it holds, logging it and then
 * calling the view's static completion handler.
 */
package app.video;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
	public final VastVideoView videoView;

	public CompletionListener(VastVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		VastVideoView view = this.videoView;
		vastcore.VastLog.debug(view.logTag, "MediaPlayer - onCompletion");
		VastVideoView.handleCompletion(view);
	}
}
