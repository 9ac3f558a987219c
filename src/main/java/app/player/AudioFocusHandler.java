/*
 * Pauses or restarts playback by broadcasting intents when audio focus changes. It acts only while
 * the player is playing or after it was paused by an earlier focus loss, so a pause the user chose
 * is not undone when focus comes back.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.brisania.radio.android.player.PlayerService;

public class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {

    public final PlayerService service;
    public final AudioManager audioManager;
    /**
     * Set when a focus loss triggered the pause, so a later gain restarts playback even though the
     * player is no longer playing.
     */
    public boolean pausedByFocus;

    public AudioFocusHandler(PlayerService service) {
        this.service = service;
        this.audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onAudioFocusChange(int state) {
        boolean playing = false;
        try {
            playing = service.player.isPlaying();
        } catch (Exception e) {
            // a player that cannot be queried counts as not playing
        }
        if ((playing || pausedByFocus)) {
            // AudioManager reports focus losses as negative values and gains as positive ones;
            // zero is treated as a loss here too.
            if (state <= 0) {
                pausedByFocus = true;
                service.sendBroadcast(new Intent("pause_player"));
            } else {
                pausedByFocus = false;
                service.sendBroadcast(new Intent("start_player"));
            }
        }
    }
}
