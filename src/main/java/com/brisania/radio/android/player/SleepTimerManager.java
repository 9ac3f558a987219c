/*
 * Holds the single process-wide sleep timer and the listeners it notifies; getInstance creates the
 * instance on first call, and ListenerCountDownTimer sets timer back to null when the countdown
 * ends.
 */
package com.brisania.radio.android.player;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class SleepTimerManager {

    public static SleepTimerManager instance;

    public CountDownTimer timer;
    public final List<TimerListener> listeners = new ArrayList<>();

    public static SleepTimerManager getInstance() {
        if (instance == null) {
            instance = new SleepTimerManager();
        }
        return instance;
    }

    public interface TimerListener {
        void onTick(long elapsed);
        void onFinished();
    }
}
