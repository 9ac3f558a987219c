/*
 * Counts down a sleep timer in one-second ticks and passes each remaining time, and then the
 * finish, to every registered Callback. One lazily created instance holds the single active
 * CountDownTimer; starting again replaces it, and isRunning shows whether one is set.
 */
package com.brisania.radio.android.player;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class SleepTimer {

    public interface Callback {

        void onFinish();

        void onUpdate(long millisUntilFinished);

    }

    private static SleepTimer instance;

    private final List<Callback> callbacks = new ArrayList<>();

    private CountDownTimer timerTask;

    private SleepTimer() {
    }

    public static SleepTimer getInstance() {
        if (instance == null) {
            instance = new SleepTimer();
        }
        return instance;
    }

    public void startTimer(int timeSeconds) {
        // The old countdown is cancelled so only one timer reports; listeners stay registered.
        if (timerTask != null) {
            timerTask.cancel();
        }
        // Seconds become milliseconds: 60 gives 60000, with a tick every 1000 ms.
        int millis = timeSeconds * 1000;
        this.timerTask = new CountDownTimer(millis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                for (Callback cb : callbacks) {
                    if (cb != null) {
                        cb.onUpdate(millisUntilFinished);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the callbacks run, so isRunning is already false inside them and
                // they can start a new timer.
                timerTask = null;
                for (Callback cb : callbacks) {
                    if (cb != null) {
                        cb.onFinish();
                    }
                }
            }
        };
        timerTask.start();
    }

    public void stop() {
        if (this.timerTask == null) return;
        // CountDownTimer.cancel does not call onFinish, so stopping notifies no listener.
        this.timerTask.cancel();
        this.timerTask = null;
    }

    public void addListener(Callback cb) {
        // The list allows duplicates: a callback added twice is called twice per tick and needs
        // two removals. Null entries are skipped when dispatching.
        this.callbacks.add(cb);
    }

    public boolean isRunning() {
        return this.timerTask != null;
    }

    public void removeListener(Callback cb) {
        this.callbacks.remove(cb);
    }

}
