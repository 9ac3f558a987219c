/*
 * Passes media session commands and hardware media-button presses to the player service. Buttons
 * act only on key down. Recognised key codes call the matching service method and report the event
 * as handled. Other keys, and intents without a key event, go to the superclass.
 */
package app.player;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.brisania.radio.android.player.PlayerService;

public class PlayerMediaSessionCallback extends MediaSessionCompat.Callback {

    public final PlayerService service;

    public PlayerMediaSessionCallback(PlayerService service) {
        this.service = service;
    }

    @Override
    public void N(long pos) {
    }

    @Override
    public void X() {
        // X forwards to skipToNext, matching the next-track key handling below.
        service.skipToNext();
    }

    @Override
    public void Z() {
        service.skipToPrevious();
    }

    @Override
    public boolean onMediaButtonEvent(Intent intent) {
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (keyEvent != null) {
            // Key-up events are reported as unhandled, so each press acts once. Returning false
            // here also bypasses the superclass handling.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                service.pause();
                return true;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
                service.play();
                return true;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT
                    || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD) {
                service.skipToNext();
                return true;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS
                    || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD) {
                service.skipToPrevious();
                return true;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND) {
                service.rewind();
                return true;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                    || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD) {
                service.fastForward();
                return true;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP) {
                service.stopPlayback();
                return true;
            }
        }
        // Unrecognised key codes and intents without a key event fall back to the superclass's
        // default handling.
        return super.onMediaButtonEvent(intent);
    }

    @Override
    public void v() {
        // v forwards to pause and y to play, the same calls the pause and play keys make.
        service.pause();
    }

    @Override
    public void y() {
        service.play();
    }

    @Override
    public void b0() {
        service.stopPlayback();
    }
}
