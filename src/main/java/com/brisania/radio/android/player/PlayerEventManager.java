/*
 * Sends player commands and state changes as app-wide broadcasts named by IntentActions, some with
 * int or long extras. PlayerEventReceiver turns the received actions into UiCallback or
 * ServiceCallback calls. Each method builds a fresh Intent and sends it through the App context,
 * so no state is kept between calls.
 */
package com.brisania.radio.android.player;

import android.content.Context;
import android.content.Intent;

import com.brisania.radio.android.App;

public final class PlayerEventManager {

    private final Context context;

    public PlayerEventManager() {
        // Takes the App singleton, so App must already exist when a manager is constructed.
        this.context = App.getInstance();
    }

    public void changePosition(int newPosition) {
        Intent i = new Intent(IntentActions.POSITION_CHANGED);
        // The extra key must match the receiver, which reads "position" and falls back to -1 when
        // it is missing.
        i.putExtra("position", newPosition);
        context.sendBroadcast(i);
    }

    public void forward30Sec() {
        Intent i = new Intent(IntentActions.FORWARD_30_SEC);
        context.sendBroadcast(i);
    }

    public void rewind30Sec() {
        Intent i = new Intent(IntentActions.REWIND_30_SEC);
        context.sendBroadcast(i);
    }

    /**
     * The receiver reads "sessionId" and passes it to UiCallback.onAudioSessionId.
     */
    public void sendAudioId(int sessionID) {
        Intent i = new Intent(IntentActions.SEND_AUDIO_ID);
        i.putExtra("sessionId", sessionID);
        context.sendBroadcast(i);
    }

    public void skipBack() {
        Intent i = new Intent(IntentActions.SKIP_BACK);
        context.sendBroadcast(i);
    }

    public void skipForward() {
        Intent i = new Intent(IntentActions.SKIP_FORWARD);
        context.sendBroadcast(i);
    }

    public void updatePlayerTime(int currentPosition, int totalTime) {
        Intent i = new Intent(IntentActions.UPDATE_TIME);
        // Both keys are read by the receiver for UPDATE_TIME, each with -1 as the fallback.
        i.putExtra("currentPosition", currentPosition);
        i.putExtra("totalTime", totalTime);
        context.sendBroadcast(i);
    }

    public void updateTime(long timeRemaining) {
        Intent i = new Intent(IntentActions.TIMER_UPDATE);
        // Integer division drops the sub-second part: 90500 ms remaining is sent as 90 seconds,
        // stored as a long under "time".
        i.putExtra("time", timeRemaining / 1000);
        context.sendBroadcast(i);
    }

    public void playerBuffering() {
        Intent i = new Intent(IntentActions.STATE_BUFFERING);
        context.sendBroadcast(i);
    }

    public void playerError() {
        Intent i = new Intent(IntentActions.STATE_ERROR);
        context.sendBroadcast(i);
    }

    public void playerPaused() {
        Intent i = new Intent(IntentActions.STATE_PAUSED);
        context.sendBroadcast(i);
    }

    public void playerStarted() {
        Intent i = new Intent(IntentActions.STATE_PLAYING);
        context.sendBroadcast(i);
    }

    public void playerStopped() {
        Intent i = new Intent(IntentActions.STATE_STOPPED);
        context.sendBroadcast(i);
    }

    public void stopPlayer() {
        Intent store = new Intent(IntentActions.STOP_PLAYER);
        context.sendBroadcast(store);
    }

    public void stopTimer() {
        Intent i = new Intent(IntentActions.TIMER_KILLED);
        context.sendBroadcast(i);
    }
}
