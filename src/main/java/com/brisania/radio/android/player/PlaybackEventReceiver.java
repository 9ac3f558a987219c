/*
 * Routes the app's local playback broadcasts to one of two targets: commands such as start, pause,
 * seek, skip and the sleep timer go to the player service, while state reports such as buffering,
 * errors, playback changes and position go to the player view controller. Each case checks that
 * its own target is non-null, so a receiver built with only one side treats the other side's
 * actions as no-ops. register must be called with a Context before any broadcast arrives, and its
 * filter lists the same actions the switch handles. The sleep-timer actions replace or cancel the
 * single timer in SleepTimerManager.
 */
package com.brisania.radio.android.player;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.stevenclift.scradio.R;

import app.player.ui.ErrorDialogListener;
import app.player.ui.PlayerViewController;

public class PlaybackEventReceiver extends BroadcastReceiver {

    /**
     * Though typed by an interface with no members, every case that uses it casts it to
     * PlayerViewController, so a non-null value must be one.
     */
    public final PlayerViewRef playerView;
    /**
     * Likewise cast to PlayerService by every service case; a value of any other type throws
     * ClassCastException when such an action arrives.
     */
    public final PlayerServiceRef service;

    public interface PlayerServiceRef {
    }

    public PlaybackEventReceiver(PlayerViewRef playerView, PlayerServiceRef service) {
        this.playerView = playerView;
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action cannot match any case and are dropped.
        if (action == null) return;
        switch (action) {
            case "start_player":
                if (service != null) ((PlayerService) service).startPlayer();
                break;

            case "pause_player":
                if (service != null) ((PlayerService) service).pausePlayer();
                break;

            case "stop_player":
                if (service != null) ((PlayerService) service).stopPlayer();
                break;

            case "state_buffering":
                if (playerView != null) {
                    PlayerViewController.Callback callback = ((PlayerViewController) playerView).callback;
                    if (callback != null) callback.onBuffering();
                }
                break;

            case "state_error":
                if (playerView != null) {
                    PlayerViewController controller = (PlayerViewController) playerView;
                    // The guards below show nothing when the controller is inactive, when an error
                    // dialog from an earlier broadcast is still showing, or when there is no
                    // callback or context to build from, so repeated errors do not stack dialogs.
                    if (!controller.active) break;
                    Dialog errorDialog = controller.errorDialog;
                    if (errorDialog != null && errorDialog.isShowing()) break;
                    PlayerViewController.Callback callback = controller.callback;
                    if (callback == null) break;
                    Context dialogContext = callback.getContext();
                    if (dialogContext == null) break;
                    s8.b_2 builder = new s8.b_2(dialogContext);
                    AlertController.AlertParams params = builder.a;
                    params.d = params.a.getText(R.string.unable_to_play);
                    params.f = params.a.getText(R.string.message_unable_play);
                    ErrorDialogListener listener = new ErrorDialogListener(dialogContext);
                    params.g = params.a.getText(R.string.ok);
                    params.h = listener;
                    params.i = false;
                    AlertDialog dialog = builder.a();
                    dialog.show();
                    // Kept on the controller so the isShowing check above suppresses another
                    // dialog while this one is open.
                    controller.errorDialog = dialog;
                }
                break;

            // playing_started, player_stopped and state_paused all map to the same
            // onPlaybackStateChanged call, which receives no state argument.
            case "playing_started":
                if (playerView != null) {
                    PlayerViewController.Callback callback = ((PlayerViewController) playerView).callback;
                    if (callback != null) callback.onPlaybackStateChanged();
                }
                break;


            case "player_stopped":
                if (playerView != null) {
                    PlayerViewController.Callback callback = ((PlayerViewController) playerView).callback;
                    if (callback != null) callback.onPlaybackStateChanged();
                }
                break;

            case "state_paused":
                if (playerView != null) {
                    PlayerViewController.Callback callback = ((PlayerViewController) playerView).callback;
                    if (callback != null) callback.onPlaybackStateChanged();
                }
                break;

            case "audio_session_id":
                if (playerView != null) {
                    // the session id is read but not passed on
                    intent.getIntExtra("sessionId", -1);
                }
                break;
            case "start_timer":
                if (service != null) {
                    // time is in seconds and is -1 when the extra is absent; for example 900 gives
                    // a 900000 ms countdown that ticks every 1000 ms.
                    int time = intent.getIntExtra("time", -1);
                    SleepTimerManager manager = SleepTimerManager.getInstance();
                    CountDownTimer timer = manager.timer;
                    // Any running timer is cancelled first; if it were left running, its onFinish
                    // would later set manager.timer to null and drop the new timer, and both
                    // timers would tick the listeners.
                    if (timer != null) timer.cancel();
                    manager.timer = new ListenerCountDownTimer(manager, time * 1000, 1000L);
                    manager.timer.start();
                }
                break;
            case "stop_timer":
                if (service != null) {
                    PlayerService playerService = (PlayerService) service;
                    CountDownTimer timer = SleepTimerManager.getInstance().timer;
                    // cancel does not run onFinish, so listeners get no onFinished call; the
                    // timer_killed broadcast is sent instead.
                    if (timer != null) timer.cancel();
                    SleepTimerManager.getInstance().timer = null;
                    playerService.broadcaster.context.sendBroadcast(new Intent("timer_killed"));
                }
                break;
            case "player_pos_changed":
                if (playerView != null) {
                    // Missing extras arrive as -1 and are passed on unchanged.
                    int currentPos = intent.getIntExtra("currentPosition", -1);
                    int totalDuration = intent.getIntExtra("totalTime", -1);
                    PlayerViewController.Callback callback = ((PlayerViewController) playerView).callback;
                    if (callback != null) callback.onPositionChanged(currentPos, totalDuration);
                }
                break;
            case "position_changed":
                if (service != null) {
                    // Defaults to -1 when the extra is absent and is passed to changePosition as
                    // it is.
                    int pos = intent.getIntExtra("position", -1);
                    ((PlayerService) service).changePosition(pos);
                }
                break;
            case "com.example.radioplayer.rewind-30-sec":
                if (service != null) ((PlayerService) service).rewind();
                break;
            case "com.example.radioplayer.forward-30-sec":
                if (service != null) ((PlayerService) service).fastForward();
                break;
            case "com.example.radioplayer.skip.back":
                if (service != null) ((PlayerService) service).skipBack();
                break;
            case "com.example.radioplayer.skip.forward":
                if (service != null) ((PlayerService) service).skipForward();
                break;
        }
    }

    public void register(Context context) {
        IntentFilter playbackEventFilter = new IntentFilter();
        playbackEventFilter.addAction("start_player");
        playbackEventFilter.addAction("pause_player");
        playbackEventFilter.addAction("stop_player");
        playbackEventFilter.addAction("playing_started");
        playbackEventFilter.addAction("state_paused");
        playbackEventFilter.addAction("state_error");
        playbackEventFilter.addAction("state_buffering");
        playbackEventFilter.addAction("audio_session_id");
        playbackEventFilter.addAction("player_stopped");
        playbackEventFilter.addAction("start_timer");
        playbackEventFilter.addAction("stop_timer");
        playbackEventFilter.addAction("player_pos_changed");
        playbackEventFilter.addAction("position_changed");
        playbackEventFilter.addAction("com.example.radioplayer.skip.back");
        playbackEventFilter.addAction("com.example.radioplayer.skip.forward");
        playbackEventFilter.addAction("com.example.radioplayer.forward-30-sec");
        playbackEventFilter.addAction("com.example.radioplayer.rewind-30-sec");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; an action handled in
        // onReceive but not added above is never delivered.
        ContextCompat.registerReceiver(context, this, playbackEventFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public interface PlayerViewRef {
    }
}
