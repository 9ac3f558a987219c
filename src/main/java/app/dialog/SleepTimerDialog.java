/*
 * Sleep-timer dialog that turns a spinner choice into a duration in seconds and broadcasts
 * start_timer with it, or broadcasts stop_timer when the start button currently shows the stop
 * label. It learns the timer state only from broadcasts: show() registers timerReceiver for
 * update_timer, player_stopped and timer_killed, and dismiss() unregisters it, so the two must be
 * paired. The receiver rewrites the start button's text and color and the status line. That button
 * text is what onClick reads to choose between starting and stopping.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brisania.radio.android.App;
import com.google.android.material.button.MaterialButton;
import com.stevenclift.scradio.R;

import app.ads.ui.CardViewHolder;
import app.content.ColorResolver;
import app.views.ViewFinder;

import java.util.concurrent.TimeUnit;

public class SleepTimerDialog
extends TransparentDialog
implements View.OnClickListener
{
  /**
   * primary is the close button, aux the start/stop button, label the status text and extra the
   * duration spinner.
   */
  public final CardViewHolder binding;
  public SleepTimerDialog(
      Context context)
  {
    super(context);
    View rootView =
        LayoutInflater
            .from(context)
            .inflate(
            R.layout.
                dailog_sleep_timer,
                null,
                false);
    // id follows each lookup so the exception names whichever required view is missing.
    int id = R.id.closeTimerButton;
    MaterialButton closeButton =
        (MaterialButton) ViewFinder.findChild(rootView, R.id.closeTimerButton);
    if (closeButton != null) {
      id = R.id.startTimerButton;
      MaterialButton startButton =
          (MaterialButton) ViewFinder.findChild(rootView, R.id.startTimerButton);
      if (startButton != null) {
        id = R.id.timeStatusTextView;
        TextView statusTextView =
            (TextView) ViewFinder.findChild(rootView, R.id.timeStatusTextView);
        if (statusTextView != null) {
          id = R.id.timerSpinner;
          Spinner timerSpinner =
              (Spinner) ViewFinder.findChild(rootView, R.id.timerSpinner);
          if (timerSpinner != null) {
            // CardViewHolder keeps the views in generic slots that onClick and timerReceiver cast
            // back to their concrete types.
            binding =
                new CardViewHolder(
                    (LinearLayout)
                        rootView,
                    closeButton,
                    startButton,
                    statusTextView,
                    timerSpinner);
            setContentView(
                binding
                    .getRootView());
            // Both buttons share this dialog as their listener; onClick tells them apart by view
            // ID.
            closeButton
                    .setOnClickListener(
                    this);
            startButton
                    .setOnClickListener(
                    this);
                    return;
          }
        }
      }
    }
    throw
        new NullPointerException("Missing required view with ID: "
            .concat(rootView
                .getResources()
                .getResourceName(
                    id))
        );
  }
  @SuppressLint("NonConstantResourceId")
  @Override
    public void onClick(View view)
    {
        // Views other than the two buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.closeTimerButton:
                this.dismiss();
                break;
            case R.id.startTimerButton:
                // The button text is the only state kept here. After an update_timer broadcast it
                // shows the stop label, so a click then stops the timer and leaves the dialog
                // open.
                if (((MaterialButton)this.binding.aux).getText().equals(this.getContext().getString(R.string.stop_timer))) {
                    Intent intent = new Intent("stop_timer");
                    this.getContext().sendBroadcast(intent);
                } else {
                    // Timer length in seconds for the selected spinner entry
                    int seconds;
                    // Positions 0 to 3 step by 900 seconds and positions 3 to 17 step by 1800; for
                    // example, position 5 gives 7200. Any other position yields -1.
                    switch (((Spinner)this.binding.extra).getSelectedItemPosition()) {
                        case 0:
                            seconds = 900;
                            break;
                        case 1:
                            seconds = 1800;
                            break;
                        case 2:
                            seconds = 2700;
                            break;
                        case 3:
                            seconds = 3600;
                            break;
                        case 4:
                            seconds = 5400;
                            break;
                        case 5:
                            seconds = 7200;
                            break;
                        case 6:
                            seconds = 9000;
                            break;
                        case 7:
                            seconds = 10800;
                            break;
                        case 8:
                            seconds = 12600;
                            break;
                        case 9:
                            seconds = 14400;
                            break;
                        case 10:
                            seconds = 16200;
                            break;
                        case 11:
                            seconds = 18000;
                            break;
                        case 12:
                            seconds = 19800;
                            break;
                        case 13:
                            seconds = 21600;
                            break;
                        case 14:
                            seconds = 23400;
                            break;
                        case 15:
                            seconds = 25200;
                            break;
                        case 16:
                            seconds = 27000;
                            break;
                        case 17:
                            seconds = 28800;
                            break;
                        default:
                            seconds = -1;
                            break;
                    }
                    // An out-of-range position sends nothing, but the dialog is still dismissed
                    // below.
                    if (seconds != -1) {
                        Intent intent = new Intent("start_timer");
                        intent.putExtra("time", seconds);
                        this.getContext().sendBroadcast(intent);
                    }
                    // After a start the dialog closes, so its receiver is unregistered and
                    // countdown updates are not shown until it is shown again.
                    this.dismiss();
                }
                break;
        }
    }

  @Override
    public void dismiss() {
        // Pairs with show(): the receiver must be registered, because Context.unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not.
        this.getContext().unregisterReceiver(this.timerReceiver);
        super.dismiss();
    }

    /**
     * Mirrors timer broadcasts into the button and status text while the dialog is shown; a null
     * or unknown action is ignored.
     */
    public final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "update_timer": {
                        // -1 marks a missing extra, and such an update is ignored entirely.
                        long remainingSeconds = intent.getLongExtra("time", -1L);
                        if (remainingSeconds != -1L) {
                            // The button switches to the stop label here, which turns the next
                            // click into a stop.
                            long remainingMillis = remainingSeconds * 1000L;
                            ((MaterialButton)SleepTimerDialog.this.binding.aux).setText(R.string.stop_timer);
                            ((MaterialButton)SleepTimerDialog.this.binding.aux).setTextColor(Color.parseColor("#C62828"));
                            String remaining;
                            // A negative remaining time shows an empty duration in the status
                            // text.
                            if (remainingMillis < 0L) {
                                remaining = "";
                            } else {
                                // Example: 3725 seconds become 3725000 ms, giving 1 hour, 62 % 60
                                // = 2 minutes and 3725 % 60 = 5 seconds for format_duration.
                                TimeUnit unit = TimeUnit.MILLISECONDS;
                                long hours = unit.toHours(remainingMillis);
                                long minutes = unit.toMinutes(remainingMillis) % 60L;
                                long secs = unit.toSeconds(remainingMillis) % 60L;
                                // Formats through the application instance's resources rather than
                                // the dialog's context.
                                remaining = App.instance.getString(R.string.format_duration, Long.valueOf(hours),
                                        Long.valueOf(minutes), Long.valueOf(secs));
                            }
                            ((TextView)SleepTimerDialog.this.binding.label).setText(SleepTimerDialog.this.getContext().getString(R.string.timer_running, remaining));
                        }
                        break;
                    }
                    // When playback stops, the button resets to start and the status reports that
                    // the timer ended; the dialog stays open.
                    case "player_stopped":
                        ((MaterialButton)SleepTimerDialog.this.binding.aux).setText(R.string.start);
                        ((MaterialButton)SleepTimerDialog.this.binding.aux).setTextColor(ColorResolver.getColor(SleepTimerDialog.this.getContext(), R.color.paidColor));
                        ((TextView)SleepTimerDialog.this.binding.label).setText(R.string.sleep_timer_ended);
                        break;
                    // Same reset as player_stopped but with a not-running message; then the dialog
                    // closes, which also unregisters this receiver.
                    case "timer_killed":
                        ((MaterialButton)SleepTimerDialog.this.binding.aux).setText(R.string.start);
                        ((MaterialButton)SleepTimerDialog.this.binding.aux).setTextColor(ColorResolver.getColor(SleepTimerDialog.this.getContext(), R.color.paidColor));
                        ((TextView)SleepTimerDialog.this.binding.label).setText(R.string.timer_not_running);
                        SleepTimerDialog.this.dismiss();
                        break;
                    default:
                        break;
                }

            }
        }
    };

  @Override
    public void show() {
        // The receiver is registered before super.show() and stays registered until dismiss().
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_timer");
        intentFilter.addAction("player_stopped");
        intentFilter.addAction("timer_killed");
        this.getContext().registerReceiver(this.timerReceiver, intentFilter);
        super.show();
    }
}
