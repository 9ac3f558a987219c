/*
 * A single click handler serves every player panel button: the action id chosen at construction
 * selects the command, which is a broadcast, a PlayerService start, or the fragment's sleep timer
 * dialog. It reads the fragment's playbackHost, context and sleepTimerDialog at click time, so it
 * sees state that was set up after construction.
 */
package app.player.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.l_2;

import app.dialog.SleepTimerDialog;

import com.brisania.radio.android.player.PlayerService;

public final class PlayerControlListener implements View.OnClickListener {
    public final BasePlayerFragment fragment;
    // 0 toggle play, 1 rewind, 2 forward, 3 skip back, 4 skip forward, otherwise sleep timer
    public final int actionId;

    public PlayerControlListener(BasePlayerFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // When the current track is not playing, the only thing that decides between
                // starting PlayerService and broadcasting start_player is whether f() returns
                // null.
                if (fragment.isPlayingCurrentTrack(l_2.e(fragment.context))) {
                    fragment.context.sendBroadcast(new Intent("pause_player"));
                } else {
                    if (l_2.e(fragment.context).f() == null) {
                        Intent intent = new Intent(fragment.context, PlayerService.class);
                        intent.setAction("start_player");
                        fragment.context.startService(intent);
                    } else {
                        fragment.context.sendBroadcast(new Intent("start_player"));
                    }
                }
                return;
            case 1:
                // Rewind, forward and skip do nothing until setupPlayer has created playbackHost,
                // which needs a current playlist item.
                if (fragment.playbackHost != null) {
                    Intent intent = new Intent("com.example.player.rewind-30-sec");
                    fragment.playbackHost.context.sendBroadcast(intent);
                }
                return;
            case 2:
                if (fragment.playbackHost != null) {
                    Intent intent = new Intent("com.example.player.forward-30-sec");
                    fragment.playbackHost.context.sendBroadcast(intent);
                }
                return;
            case 3:
                if (fragment.playbackHost != null) {
                    // The button disables itself at once so repeated taps send one skip;
                    // updateControls enables it again when the new index allows.
                    view.setEnabled(false);
                    Intent intent = new Intent("com.example.player.skip.back");
                    fragment.playbackHost.context.sendBroadcast(intent);
                }
                return;
            case 4:
                if (fragment.playbackHost != null) {
                    view.setEnabled(false);
                    Intent intent = new Intent("com.example.player.skip.forward");
                    fragment.playbackHost.context.sendBroadcast(intent);
                }
                return;
            default:
                // The dialog is created once per fragment and reused on later clicks.
                if (fragment.sleepTimerDialog == null) {
                    fragment.sleepTimerDialog = new SleepTimerDialog(view.getContext());
                }
                fragment.sleepTimerDialog.show();
        }
    }

}
