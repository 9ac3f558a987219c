/*
 * Drives a player screen's controls from shared playback state and sends the user's actions to the
 * player. Subclasses supply the views through abstract accessors, and onViewCreated wires the
 * click and seek listeners to them. onStart marks the fragment started and calls play, which
 * lazily builds the event manager, delegate and receiver, starts the player service when needed
 * and begins listening. The delegate callbacks radioChanged, onProgress and onTimeUpdate refresh
 * the views from PlayerState and the inherited playerQueue. onStop stops listening and clears
 * started, so queueUpdated only replays while the fragment is started.
 */
package com.brisania.radio.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.brisania.radio.android.R;
import com.brisania.radio.android.base.BaseFragment;
import com.brisania.radio.android.helper.Helper;
import com.brisania.radio.android.player.PlayerEventManager;
import com.brisania.radio.android.player.PlayerEventReceiver;
import com.brisania.radio.android.player.PlayerService;
import com.brisania.radio.android.player.PlayerState;
import com.brisania.radio.android.ui.widget.dialog.SleepTimerDialog;
import com.brisania.radio.api.domain.Radio;

public abstract class BasePlayerFragment extends BaseFragment implements PlayerDelegate.PlayerDelegateCallback {

    /**
     * These three are created together in init on the first play and stay null until then, which
     * is why the click handlers check playerEventManager first.
     */
    private PlayerDelegate playerDelegate;
    private PlayerEventManager playerEventManager;
    private PlayerEventReceiver playerEventReceiver;

    /**
     * Invoked with null when a radio change finds the queue empty, letting the host close the
     * player.
     */
    private Consumer<Void> playerCloseListener;

    /**
     * Created on the first sleep click and reused for every later one.
     */
    private SleepTimerDialog sleepTimerDialog;

    /**
     * True between onStart and onStop; queueUpdated reads it so a stopped fragment does not
     * replay.
     */
    private boolean started;

    /**
     * Seeks once, when the user releases the thumb, rather than on every progress step while
     * dragging.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (playerEventManager != null) {
                playerEventManager.changePosition(seekBar.getProgress());
            }
        }
    };

    /**
     * The delegate receives this fragment as its PlayerDelegateCallback, and the receiver is built
     * around that delegate, so all three must exist before play starts listening.
     */
    private void init() {
        playerEventManager = new PlayerEventManager();
        playerDelegate = new PlayerDelegate(this, true);
        playerEventReceiver = new PlayerEventReceiver(playerDelegate, null);
    }

    /**
     * True only when playback is stopped on the radio that is the queue's current item, matched by
     * id. For example, state radio 7 not playing with queue current 7 gives true, while queue
     * current 9 gives false.
     */
    private boolean isPaused(PlayerState state) {
        var current = playerQueue.current();
        var radio = state.getRadio();
        return !state.isPlaying() && radio != null && current != null && radio.getRadioId() == current.getRadioId();
    }

    /**
     * Uses the same id match as isPaused but requires playback to be running, so a player busy
     * with a different radio counts as not playing here.
     */
    private boolean isPlaying(PlayerState state) {
        var current = playerQueue.current();
        var radio = state.getRadio();
        return state.isPlaying() && current != null && radio != null && radio.getRadioId() == current.getRadioId();
    }

    @Override
    public Context presentContext() {
        return context;
    }

    @Override
    public void radioChanged() {
        // Defers onRadioChanged by 500 ms on the main looper, so the view updates it makes run on
        // the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(this::onRadioChanged, 500);
    }

    /**
     * Package-level entry points that take the fragment explicitly and forward a click to its
     * private handler.
     */
    static void onTogglePlayClick(BasePlayerFragment fragment, View view) {
        fragment.togglePlayPause();
    }

    static void onRewind30SecClick(BasePlayerFragment fragment, View view) {
        fragment.rewind30SecClick(view);
    }

    static void onForward30SecClick(BasePlayerFragment fragment, View view) {
        fragment.forward30SecClick(view);
    }

    static void onSkipPreviousClick(BasePlayerFragment fragment, View view) {
        fragment.skipPreviousClick(view);
    }

    static void onSkipForwardClick(BasePlayerFragment fragment, View view) {
        fragment.skipForwardClick(view);
    }

    static void onSleepClick(BasePlayerFragment fragment, View view) {
        fragment.sleepClick(view);
    }

    private void rewind30SecClick(View view) {
        if (playerEventManager != null) {
            playerEventManager.rewind30Sec();
        }
    }

    /**
     * The button stays disabled until updateTitle re-enables it from hasPrevious and the playing
     * state, which blocks repeated taps while a skip is under way.
     */
    private void skipPreviousClick(View view) {
        if (playerEventManager != null) {
            view.setEnabled(false);
            playerEventManager.skipBack();
        }
    }

    /**
     * If the current radio is playing, a pause broadcast is sent. If PlayerState holds no radio,
     * the service itself is started with the start action instead of a broadcast. Otherwise a
     * start broadcast is sent.
     */
    private void togglePlayPause() {
        if (isPlaying(PlayerState.getInstance(context))) {
            var intent = new Intent("pause_player");
            context.sendBroadcast(intent);
        } else if (PlayerState.getInstance(context).getRadio() == null) {
            startPlayerService();
        } else {
            var intent = new Intent("start_player");
            context.sendBroadcast(intent);
        }
    }

    private void forward30SecClick(View view) {
        if (playerEventManager != null) {
            playerEventManager.forward30Sec();
        }
    }

    /**
     * Like skip previous, the button stays disabled until updateTitle re-enables it from hasNext
     * and the playing state.
     */
    private void skipForwardClick(View view) {
        if (playerEventManager != null) {
            view.setEnabled(false);
            playerEventManager.skipForward();
        }
    }

    private void sleepClick(View view) {
        if (sleepTimerDialog == null) {
            sleepTimerDialog = new SleepTimerDialog(view.getContext());
        }
        sleepTimerDialog.show();
    }

    /**
     * When the queue is empty, only the close listener runs and the views are left as they are.
     * Otherwise the title and controls refresh, the progress bar hides and the play button shows
     * either pause or playIcon.
     */
    private void onRadioChanged() {
        if (playerQueue.isEmpty()) {
            if (playerCloseListener != null) {
                playerCloseListener.accept(null);
            }
        } else {
            updateTitle();
            toggleProgress(false);

            var isPlaying = isPlaying(PlayerState.getInstance(context));
            if (isPlaying) {
                togglePlayButton().setImageResource(R.drawable.ic_baseline_pause_24);
            } else {
                togglePlayButton().setImageResource(playIcon());
            }
        }
    }

    /**
     * Returns without side effects on an empty queue. If the current radio is already playing,
     * only the views refresh. If it is paused, nothing is started, so returning to the screen does
     * not resume it. In every other case the service is started. Listening begins last, after init
     * has made sure the receiver exists.
     */
    private void play() {
        var radio = playerQueue.current();

        if (radio == null) {
            return;
        }

        titleTextView().setText(radio.getName());

        if (playerDelegate == null) {
            init();
        }

        if (isPlaying(PlayerState.getInstance(context))) {
            radioChanged();
        } else if (!isPaused(PlayerState.getInstance(context))) {
            startPlayerService();
        }

        playerEventReceiver.startListening(context);
    }

    /**
     * Starts the service explicitly with the start_player action, the same action string the
     * toggle broadcasts.
     */
    private void startPlayerService() {
        var intent = new Intent(context, PlayerService.class);
        intent.setAction("start_player");
        context.startService(intent);
    }

    /**
     * true shows the progress bar and disables the play button while loading; false reverses both.
     * Does nothing once the view is gone.
     */
    private void toggleProgress(boolean value) {
        if (getView() != null) {
            updateTitle();
            togglePlayButton().setEnabled(!value);
            progressBar().setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Recomputes every control from the current radio and PlayerState, and returns early when the
     * queue is empty.
     */
    private void updateTitle() {

        var radio = playerQueue.current();

        if (radio == null) {
            return;
        }

        // A live radio has no position to seek in, so the seek bar, both time labels and the
        // 30-second buttons are hidden.
        if (radio.isLive()) {
            seekBar().setVisibility(View.GONE);
            startTextView().setVisibility(View.GONE);
            endTextView().setVisibility(View.GONE);

            rewin30SecButton().setVisibility(View.GONE);
            forward30SecButton().setVisibility(View.GONE);
        } else {
            seekBar().setVisibility(View.VISIBLE);
            startTextView().setVisibility(View.VISIBLE);
            endTextView().setVisibility(View.VISIBLE);

            rewin30SecButton().setVisibility(View.VISIBLE);
            forward30SecButton().setVisibility(View.VISIBLE);
        }

        // Seek, 30-second and skip controls are enabled only while the current radio plays. The
        // skip buttons also need a neighbour in the queue, so the first item never enables skip
        // previous.
        var isPlaying = isPlaying(PlayerState.getInstance(context)) && !isPaused(PlayerState.getInstance(context));
        if (isPlaying) {
            togglePlayButton().setImageResource(R.drawable.ic_baseline_pause_24);
        } else {
            togglePlayButton().setImageResource(playIcon());
        }
        rewin30SecButton().setEnabled(isPlaying);
        forward30SecButton().setEnabled(isPlaying);
        seekBar().setEnabled(isPlaying);
        var skipPrevious = skipPreviousButton();
        if (skipPrevious != null) {
            skipPrevious.setEnabled(playerQueue.hasPrevious() && isPlaying);
        }
        var skipForward = skipForwardButton();
        if (skipForward != null) {
            skipForward.setEnabled(playerQueue.hasNext() && isPlaying);
        }

        titleTextView().setText(radio.getName());
    }

    /**
     * Shows the loading state; toggleProgress refreshes the views a second time.
     */
    @Override
    public void onProgress() {
        if (getView() != null) {
            updateTitle();
            toggleProgress(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        play();
    }

    /**
     * Stops receiving player events first. The receiver may still be null if play never got past
     * an empty queue.
     */
    @Override
    public void onStop() {
        if (playerEventReceiver != null) {
            playerEventReceiver.stopListening(context);
        }
        started = false;
        super.onStop();
    }

    /**
     * updateTitle runs first because it re-enables the seek bar while playing; a duration of -1
     * then disables it again and shows an infinity sign. Otherwise the end label shows the
     * remaining time, e.g. position 30 of duration 90 gives formatDuration(60), and the bar's max
     * becomes the duration.
     */
    @Override
    public void onTimeUpdate(int currentPosition, int duration) {
        if (getView() != null) {
            updateTitle();
            startTextView().setText(Helper.formatDuration(currentPosition));

            if (duration == -1) {
                seekBar().setEnabled(false);
                endTextView().setText("\u221e");
            } else {
                endTextView().setText(Helper.formatDuration(duration - currentPosition));
                seekBar().setMax(duration);
            }

            seekBar().setProgress(currentPosition);
        }
    }

    /**
     * Each listener carries an index from 0 to 5, one per control. The skip buttons exist only
     * when a subclass provides them, and they start disabled until updateTitle decides.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        togglePlayButton().setOnClickListener(new BasePlayerClickListener(this, 0));
        seekBar().setOnSeekBarChangeListener(seekBarChangeListener);
        rewin30SecButton().setOnClickListener(new BasePlayerClickListener(this, 1));
        forward30SecButton().setOnClickListener(new BasePlayerClickListener(this, 2));
        var skipPrevious = skipPreviousButton();
        if (skipPrevious != null) {
            skipPrevious.setEnabled(false);
            skipPrevious.setOnClickListener(new BasePlayerClickListener(this, 3));
        }
        var skipForward = skipForwardButton();
        if (skipForward != null) {
            skipForward.setEnabled(false);
            skipForward.setOnClickListener(new BasePlayerClickListener(this, 4));
        }
        sleepButton().setOnClickListener(new BasePlayerClickListener(this, 5));
    }

    /**
     * The queue's current item, or null when the queue is empty.
     */
    public Radio getRadio() {
        return playerQueue.current();
    }

    public abstract ProgressBar progressBar();

    public abstract TextView startTextView();

    public abstract TextView endTextView();

    public abstract SeekBar seekBar();

    public abstract TextView titleTextView();

    public abstract ImageView togglePlayButton();

    public abstract ImageView rewin30SecButton();

    public abstract ImageView forward30SecButton();

    /**
     * Defaults to null for layouts without skip controls; every caller null-checks the result.
     */
    public ImageView skipPreviousButton() {
        return null;
    }

    public ImageView skipForwardButton() {
        return null;
    }

    public abstract ImageView sleepButton();

    public void setPlayerCloseListener(Consumer<Void> playerCloseListener) {
        this.playerCloseListener = playerCloseListener;
    }

    /**
     * Overridable resource shown for the not-playing state by onRadioChanged and updateTitle.
     */
    public int playIcon() {
        return R.drawable.ic_baseline_play_arrow_24;
    }

    /**
     * Ignored while stopped; onStart calls play anyway, so a queue change made in the meantime is
     * picked up then.
     */
    public void queueUpdated() {
        if (started) {
            play();
        }
    }
}
