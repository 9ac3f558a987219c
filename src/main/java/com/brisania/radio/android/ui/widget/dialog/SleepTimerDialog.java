/*
 * Shows a sleep-timer panel that talks to the timer only through broadcasts. It sends start_timer
 * with a duration in seconds, or stop_timer. While shown, it listens for update_timer,
 * player_stopped and timer_killed and updates the start button and status text. The receiver is
 * registered in show and unregistered in dismiss, so every dismiss needs an earlier show. The
 * start button's label decides whether a click starts or stops the timer.
 */
package com.brisania.radio.android.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brisania.radio.android.R;
import com.brisania.radio.android.databinding.DailogSleepTimerBinding;
import com.brisania.radio.android.helper.Helper;

public class SleepTimerDialog extends BaseDialog implements View.OnClickListener {

    private final DailogSleepTimerBinding binding;

    /**
     * Runs the UI updates on each timer broadcast; actions other than the three listed are
     * ignored.
     */
    private final BroadcastReceiver timerUpdateReceiver = new BroadcastReceiver() {
        @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "player_stopped":
                    onFinish();
                    break;
                case "timer_killed":
                    onKilled();
                    break;
                case "update_timer":
                    // -1 marks a missing extra; the value is in seconds and becomes milliseconds
                    // for onUpdate, so 90 becomes 90000.
                    long millisUntilFinished = intent.getLongExtra("time", -1);
                    if (millisUntilFinished != -1) {
                        onUpdate(millisUntilFinished * 1000);
                    }
                    break;
            }
        }
    };

    public SleepTimerDialog(Context context) {
        super(context);
        binding = DailogSleepTimerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.closeTimerButton.setOnClickListener(this);
        binding.startTimerButton.setOnClickListener(this);
    }

    /**
     * Restores the start label so the next click starts a new timer.
     */
    private void onFinish() {
        binding.startTimerButton.setText(R.string.start);
        binding.startTimerButton.setTextColor(ContextCompat.getColor(getContext(), R.color.paidColor));
        binding.timeStatusTextView.setText(R.string.sleep_timer_ended);
    }

    /**
     * Also closes the dialog, and dismiss unregisters the receiver.
     */
    private void onKilled() {
        binding.startTimerButton.setText(R.string.start);
        binding.startTimerButton.setTextColor(ContextCompat.getColor(getContext(), R.color.paidColor));
        binding.timeStatusTextView.setText(R.string.timer_not_running);
        this.dismiss();
    }

    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    private void onUpdate(long millisUntilFinished) {
        // This label is what onClick compares against to choose stopping.
        binding.startTimerButton.setText(R.string.stop_timer);
        binding.startTimerButton.setTextColor(Color.parseColor("#C62828"));
        binding.timeStatusTextView.setText(getContext().getString(R.string.timer_running, Helper.getDurationBreakdown(millisUntilFinished)));
    }

    private void startTimer() {
        int time = convertIntervalToSeconds(binding.timerSpinner.getSelectedItemPosition());
        // A position outside 0 to 17 gives -1, so nothing is sent, but the dialog still closes.
        if (time != -1) {
            Intent intent = new Intent("start_timer");
            intent.putExtra("time", time);
            getContext().sendBroadcast(intent);
        }
        this.dismiss();
    }

    /**
     * Leaves the dialog open; it closes when a timer_killed broadcast reaches onKilled.
     */
    private void stopTimer() {
        Intent intent = new Intent("stop_timer");
        getContext().sendBroadcast(intent);
    }

    /**
     * Positions 0 to 3 map to 15, 30, 45 and 60 minutes, then 4 to 17 step by 30 minutes from 90
     * up to 480, multiplied by 60 to get seconds; position 4 gives 5400.
     */
    private int convertIntervalToSeconds(int interval) {

        switch (interval) {
            case 0:
                return 60 * 15;
            case 1:
                return 60 * 30;
            case 2:
                return 60 * 45;
            case 3:
                return 60 * 60;
            case 4:
                return 60 * 90;
            case 5:
                return 60 * 120;
            case 6:
                return 60 * 150;
            case 7:
                return 60 * 180;
            case 8:
                return 60 * 210;
            case 9:
                return 60 * 240;
            case 10:
                return 60 * 270;
            case 11:
                return 60 * 300;
            case 12:
                return 60 * 330;
            case 13:
                return 60 * 360;
            case 14:
                return 60 * 390;
            case 15:
                return 60 * 420;
            case 16:
                return 60 * 450;
            case 17:
                return 60 * 480;
        }
        return -1;
    }

    @Override
    public void dismiss() {
        // Unregistered before super.dismiss so no broadcast reaches views of a closed dialog.
        getContext().unregisterReceiver(timerUpdateReceiver);
        super.dismiss();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeTimerButton:
                this.dismiss();
                break;
            case R.id.startTimerButton:
                // The button text carries the running state: it reads stop_timer only after an
                // update broadcast.
                if (binding.startTimerButton.getText().equals(getContext().getString(R.string.stop_timer))) {
                    stopTimer();
                } else {
                    startTimer();
                }
                break;
        }
    }

    public void show() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_timer");
        filter.addAction("player_stopped");
        filter.addAction("timer_killed");
        // Registered before super.show, so updates sent while the dialog is visible reach it.
        getContext().registerReceiver(timerUpdateReceiver, filter);
        super.show();
    }
}
