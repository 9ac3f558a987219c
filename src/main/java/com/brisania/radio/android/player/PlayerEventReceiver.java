/*
 * Routes player broadcasts to two listeners. Commands such as start, pause, skip, seek and timer
 * go to a ServiceCallback, and state reports such as playing, paused, buffering, error, audio
 * session and elapsed time go to a UiCallback. startListening registers one filter for all handled
 * actions, and onReceive passes each intent's action to handleAction, whose switch calls the
 * matching callback. Either callback may be null, so one class serves both the player service and
 * a screen, and actions meant for the absent side are dropped.
 */
package com.brisania.radio.android.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class PlayerEventReceiver extends BroadcastReceiver {

    /**
     * Implemented by screens that show player state; each method answers one state or report
     * broadcast.
     */
    public interface UiCallback {

        void onAudioSessionId(int sessionId);

        void onUpdateTime(int currentPosition, int totalTime);

        void playerBuffering();

        void playerError();

        void playerStopped();

        void playerPaused();

        void statePlaying();

    }

    /**
     * Implemented by the player side to carry out commands; onPositionChanged gets the seek
     * position and onStartTimer gets the timer length from the "time" extra.
     */
    public interface ServiceCallback {

        void skipBack();

        void skipForward();

        void startPlayer();

        void stopPlayer();

        void pausePlayer();

        void forward30Sec();

        void rewind30Sec();

        void onPositionChanged(int position);

        void onStartTimer(int duration);

        void onStopTimer();

    }

    private final UiCallback uiCallback;

    private final ServiceCallback serviceCallback;

    public PlayerEventReceiver(UiCallback uiCallback, ServiceCallback serviceCallback) {
        this.uiCallback = uiCallback;
        this.serviceCallback = serviceCallback;
    }

    private void handleAction(String action, Intent intent) {
        // An intent without an action is ignored here, because a switch on a null String would
        // throw NullPointerException.
        if (action == null) return;
        switch (action) {
            case IntentActions.POSITION_CHANGED: {
                if (serviceCallback != null) {
                    // A missing extra arrives as -1.
                    serviceCallback.onPositionChanged(intent.getIntExtra("position", -1));
                }
            }
            break;
            case IntentActions.FORWARD_30_SEC: {
                if (serviceCallback != null) {
                    serviceCallback.forward30Sec();
                }
            }
            break;
            case IntentActions.REWIND_30_SEC: {
                if (serviceCallback != null) {
                    serviceCallback.rewind30Sec();
                }
            }
            break;
            case IntentActions.SEND_AUDIO_ID: {
                if (uiCallback != null) {
                    uiCallback.onAudioSessionId(intent.getIntExtra("sessionId", -1));
                }
            }
            break;
            case IntentActions.SKIP_BACK: {
                if (serviceCallback != null) {
                    serviceCallback.skipBack();
                }
            }
            break;
            case IntentActions.SKIP_FORWARD: {
                if (serviceCallback != null) {
                    serviceCallback.skipForward();
                }
            }
            break;
            case IntentActions.START_PLAYER: {
                if (serviceCallback != null) {
                    serviceCallback.startPlayer();
                }
            }
            break;
            case IntentActions.PAUSE_PLAYER: {
                if (serviceCallback != null) {
                    serviceCallback.pausePlayer();
                }
            }
            break;
            case IntentActions.STOP_PLAYER: {
                if (serviceCallback != null) {
                    serviceCallback.stopPlayer();
                }
            }
            break;
            case IntentActions.STATE_PLAYING: {
                if (uiCallback != null) {
                    uiCallback.statePlaying();
                }
            }
            break;
            case IntentActions.STATE_PAUSED: {
                if (uiCallback != null) {
                    uiCallback.playerPaused();
                }
            }
            break;
            case IntentActions.STATE_ERROR: {
                if (uiCallback != null) {
                    uiCallback.playerError();
                }
            }
            break;
            case IntentActions.STATE_BUFFERING: {
                if (uiCallback != null) {
                    uiCallback.playerBuffering();
                }
            }
            break;
            case IntentActions.STATE_STOPPED: {
                if (uiCallback != null) {
                    uiCallback.playerStopped();
                }
            }
            break;
            case IntentActions.STOP_TIMER: {
                if (serviceCallback != null) {
                    serviceCallback.onStopTimer();
                }
            }
            break;
            case IntentActions.UPDATE_TIME: {
                if (uiCallback != null) {
                    // Each value falls back to -1 when the sender left it out.
                    uiCallback.onUpdateTime(intent.getIntExtra("currentPosition", -1), intent.getIntExtra("totalTime", -1));
                }
            }
            break;
            case IntentActions.START_TIMER: {
                if (serviceCallback != null) {
                    // The length must be put as an int; an extra of another type under "time",
                    // such as a long, is not returned by getIntExtra and yields -1.
                    serviceCallback.onStartTimer(intent.getIntExtra("time", -1));
                }
            }
            break;
        }
    }

    public void startListening(Context context) {
        // The filter must list every action the switch handles; an action added only to the switch
        // never arrives.
        IntentFilter filter = new IntentFilter();
        filter.addAction(IntentActions.START_PLAYER);
        filter.addAction(IntentActions.PAUSE_PLAYER);
        filter.addAction(IntentActions.STOP_PLAYER);
        filter.addAction(IntentActions.STATE_PLAYING);
        filter.addAction(IntentActions.STATE_PAUSED);
        filter.addAction(IntentActions.STATE_ERROR);
        filter.addAction(IntentActions.STATE_BUFFERING);
        filter.addAction(IntentActions.SEND_AUDIO_ID);
        filter.addAction(IntentActions.STATE_STOPPED);
        filter.addAction(IntentActions.START_TIMER);
        filter.addAction(IntentActions.STOP_TIMER);
        filter.addAction(IntentActions.UPDATE_TIME);
        filter.addAction(IntentActions.POSITION_CHANGED);
        filter.addAction(IntentActions.SKIP_BACK);
        filter.addAction(IntentActions.SKIP_FORWARD);
        filter.addAction(IntentActions.FORWARD_30_SEC);
        filter.addAction(IntentActions.REWIND_30_SEC);
        // From Android 13 (TIRAMISU), RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out;
        // older versions have no such flag and use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleAction(intent.getAction(), intent);
    }

    public void stopListening(Context context) {
        // unregisterReceiver throws if the receiver is not registered, for example when
        // stopListening is called twice; the exception is swallowed, so repeated stops are
        // harmless.
        try {
            context.unregisterReceiver(this);
        } catch (Exception ignored) {
        }
    }

}
