/*
 * Drives the sleep-timer countdown held by SleepTimerManager, forwarding each tick's remaining
 * milliseconds to every non-null listener in the manager's list and, at the end, clearing the
 * manager's timer before calling each listener's onFinished.
 */
package com.brisania.radio.android.player;

import android.os.CountDownTimer;

public class ListenerCountDownTimer extends CountDownTimer {

    public final SleepTimerManager manager;

    public ListenerCountDownTimer(SleepTimerManager manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        for (SleepTimerManager.TimerListener listener : manager.listeners) {
            if (listener != null) listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // Cleared first, so any listener that reads the manager finds no timer running.
        manager.timer = null;
        for (SleepTimerManager.TimerListener listener : manager.listeners) {
            if (listener != null) {
                listener.onFinished();
            }
        }
    }
}
