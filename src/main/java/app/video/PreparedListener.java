/*
 * Reacts to the player becoming prepared. Unless playback has finished, it records view events and
 * sizes the video. It starts playback with fresh progress tracking when not paused, restores a
 * saved position and pauses again if playback is not allowed. Impressions are reported once.
 */
package app.video;

import android.media.MediaPlayer;

import com.explorestack.iab.vast.VastRequest;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
	public final VastVideoView videoView;

	public PreparedListener(VastVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		VastVideoView view = this.videoView;
		vastcore.VastLog.debug(view.logTag, "MediaPlayer - onPrepared");
		if (view.state.finished) {
			return;
		}
		view.track(vastcore.VastEvent.creativeView);
		view.track(vastcore.VastEvent.fullscreen);
		if (view.needsLayout()) {
			view.applyLayout();
		}
		VastVideoView.applyVideoSize(view);
		view.prepared = true;
		if (!view.state.paused) {
			mediaPlayer.start();
			view.progressEvents.clear();
			// Progress state is reset, and any queued tracker run is removed before the tracker
			// runs directly, so tracking restarts from zero without a duplicate queued run.
			view.progressIndex = 0;
			view.lastProgress = 0.0f;
			ProgressTracker tracker = view.progressTracker;
			view.removeCallbacks(tracker);
			tracker.run();
		}
		view.refreshControls();
		int i = view.state.seekPosition;
		if (i > 0) {
			mediaPlayer.seekTo(i);
			view.track(vastcore.VastEvent.resume);
			vastcore.VastPlayerListener listener = view.listener;
			if (listener != null) {
				listener.onVideoResumed();
			}
		}
		if (!view.state.playbackAllowed) {
			view.pausePlayback();
		}
		if (!view.state.impressionsTracked) {
			vastcore.VastLog.debug(view.logTag, "handleImpressions");
			VastRequest vastRequest = view.request;
			if (vastRequest != null) {
				// The flag is set only when a request exists, so without one the impressions stay
				// untracked and a later prepare tries again.
				view.state.impressionsTracked = true;
				view.trackUrls(vastRequest.d.e);
			}
			if (view.request != null && view.request.q) {
				view.onShown(false);
			}
		}
	}
}
