/*
 * One consumer class serves as both the success and the failure handler of a playable-URL lookup,
 * picked by kind. The success handler plays the resolved URL. The failure handler logs the cause
 * and then moves on to the next playlist track, or broadcasts state_error and stops playback when
 * no track is left.
 */
package app.player;

import android.content.Intent;
import android.util.Log;

import callback.Consumer;

import com.brisania.radio.android.player.PlayerService;

import model.MediaTrack;

public final class PlayableUrlCallback implements Consumer {

    public final PlayerService service;
    /**
     * 0 means accept receives a URL String; any other value means it receives a Throwable, and the
     * casts below depend on this.
     */
    public final int kind;

    public PlayableUrlCallback(PlayerService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerService playerService = this.service;
                String url = (String)obj;
                playerService.playUrl(url);
                return;
            default:
                PlayerService playerService2 = this.service;
                Throwable th = (Throwable)obj;
                Log.e("PlayerService",
                        "loadPlayableUrl: Failed to load playable url because " + th.getLocalizedMessage());
                // nextItem also saves the advanced index, so the track that failed is skipped
                // rather than tried again.
                MediaTrack nextTrack = playerService2.playlist.nextItem();
                if (nextTrack != null) {
                    playerService2.currentTrack = nextTrack;
                    playerService2.playCurrentTrack();
                    return;
                }
                PlayerBroadcaster playerBroadcaster = playerService2.broadcaster;
                // A missing broadcaster only skips the error broadcast; playback is still stopped.
                if (playerBroadcaster != null) {
                    playerBroadcaster.context.sendBroadcast(new Intent("state_error"));
                }
                playerService2.stopPlayback();
        }
    }
}
