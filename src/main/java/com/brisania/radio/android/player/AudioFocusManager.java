/*
 * Turns system audio focus changes into the app's own pause and start broadcasts, which
 * PlayerEventReceiver routes to the service's pausePlayer and startPlayer. Focus is requested for
 * the music stream with requestFocus and released with abandon.
 */
package com.brisania.radio.android.player;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private final PlayerService playerService;

    /**
     * Set when a focus loss paused playback, so a later focus gain resumes playback even if the
     * service no longer reports that it should play.
     */
    private boolean pausedByUs;

    private final AudioManager audioManager;

    public AudioFocusManager(PlayerService playerService) {
        this.playerService = playerService;
        this.audioManager = (AudioManager) playerService.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onAudioFocusChange(int i) {
        // When shouldPlay is false and pausedByUs is false, focus changes are ignored, so focus
        // coming back after a pause made elsewhere does not restart playback.
        if (playerService.shouldPlay() || pausedByUs) {
            // Focus loss values are zero or negative
            if (i <= 0) {
                pausedByUs = true;
                Intent intent = new Intent("pause_player");
                playerService.sendBroadcast(intent);
            } else {
                pausedByUs = false;
                Intent intent = new Intent("start_player");
                playerService.sendBroadcast(intent);
            }
        }
    }

    public void requestFocus() {
        if (audioManager != null) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void abandon() {
        audioManager.abandonAudioFocus(this);
    }
}
