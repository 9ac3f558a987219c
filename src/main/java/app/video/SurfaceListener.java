/*
 * Keeps the video view's surface in step with the texture view. A new texture becomes the view's
 * Surface and either triggers a pending restart or reattaches and resumes a ready player. A
 * destroyed texture clears the surface, and size changes are only logged.
 */
package app.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {
	public final VastVideoView videoView;

	public SurfaceListener(VastVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
		VastVideoView view = this.videoView;
		vastcore.VastLog.debug(view.logTag, "onSurfaceTextureAvailable");
		view.surface = new Surface(surfaceTexture);
		view.surfaceReady = true;
		// A pending restart takes priority and is cleared before restarting so that it runs only
		// once; the ready-player branch is then skipped.
		if (view.restartPending) {
			view.restartPending = false;
			view.restart("onSurfaceTextureAvailable");
		} else if (view.isPlayerReady()) {
			view.mediaPlayer.setSurface(view.surface);
			view.resumePlayback();
		}
	}

	@Override
	public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		VastVideoView view = this.videoView;
		vastcore.VastLog.debug(view.logTag, "onSurfaceTextureDestroyed");
		view.surface = null;
		view.surfaceReady = false;
		// The player is detached from the surface and paused only when it is ready; either way the
		// method returns true so the texture view releases the surface texture.
		if (view.isPlayerReady()) {
			view.mediaPlayer.setSurface(null);
			view.pausePlayback();
		}
		return true;
	}

	@Override
	public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
		vastcore.VastLog.debug(this.videoView.logTag, "onSurfaceTextureSizeChanged: " + i + "/" + i2);
	}

	@Override
	public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}
}
