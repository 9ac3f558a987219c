/*
 * Implements the playback manager's PlayerViewRef by holding the host's listener, an active flag
 * and a dialog slot. PlayerViewListener is what the host supplies: a context, progress updates as
 * integer position and duration, and stop and prepared notifications.
 */
package app.player.ui;

import android.content.Context;

import com.brisania.radio.android.player.PlaybackManager;

public class PlaybackController implements PlaybackManager.PlayerViewRef {

    public final PlayerViewListener callbacks;
    public boolean active;
    public androidx.appcompat.app.b_2 dialog;

    public PlaybackController(PlayerViewListener callbacks, boolean active) {
        this.callbacks = callbacks;
        this.active = active;
    }

    public interface PlayerViewListener {

        Context getHostContext();

        void onProgressChanged(int position, int duration);

        void onPlaybackStopped();

        void onPlaybackPrepared();

    }
}
