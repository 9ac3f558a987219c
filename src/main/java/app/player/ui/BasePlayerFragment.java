/*
 * Drives a media player control panel: subclasses supply the widgets through the abstract getters,
 * and this class wires their clicks, keeps their enabled, visible and icon state in step with the
 * current playlist item, and reacts to playback callbacks. onResume marks the fragment resumed and
 * runs setupPlayer, which lazily builds the broadcaster, view controller and event receiver,
 * starts the player service when needed and registers the receiver. onPause unregisters the
 * receiver and clears the resumed flag. The position and loading callbacks call updateControls
 * before touching their own widgets.
 */
package app.player.ui;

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

import androidx.lifecycle.l_2;

import app.ui.common.BaseFragment;
import app.dialog.SleepTimerDialog;
import app.player.PlayerBroadcaster;
import app.player.PlaylistManager;

import com.brisania.radio.android.player.PlaybackEventReceiver;
import com.brisania.radio.android.player.PlayerService;
import com.stevenclift.scradio.R;

import concurrent.PendingResult;
import model.MediaTrack;
import tasks.RefreshTask;
import util.TimeFormatter;

import java.util.List;

public abstract class BasePlayerFragment extends BaseFragment implements PlayerViewController.PlayerViewListener {
    public static final int defaultMode = 0;

    /**
     * Created together with playbackHost and playbackController in setupPlayer, and only once a
     * current playlist item exists; it stays null until then, which onPause checks before
     * unregistering.
     */
    public PlaybackEventReceiver playerReceiver;
    public PlayerBroadcaster playbackHost;
    public PlayerViewController playbackController;

    public SleepTimerDialog sleepTimerDialog;

    /**
     * True between onResume and onPause; refreshIfResumed reads it so setup never runs while the
     * fragment is paused.
     */
    public boolean resumed;

    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // A seek is sent only when the finger lifts, so a drag yields one "position_changed"
        // broadcast with the final progress rather than one per step; it goes through
        // playbackHost's context, so playbackHost must already have been created by setupPlayer.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            Intent intent = new Intent("position_changed");
            intent.putExtra("position", progress);
            playbackHost.context.sendBroadcast(intent);
        }
    };

    public PendingResult<Void> loader;

    public abstract SeekBar getSeekBar();

    public abstract ProgressBar getProgressBar();

    public abstract TextView getEndTextView();

    public abstract TextView getTitleTextView();

    public abstract TextView getStartTextView();

    public abstract ImageView getRewindButton();

    public abstract ImageView getForwardButton();

    public abstract ImageView getTogglePlayButton();

    public abstract ImageView getQueueButton();

    /**
     * Optional control: returning null, as here, makes onViewCreated and updateControls leave the
     * skip buttons out entirely.
     */
    public ImageView getSkipForwardButton() {
        return null;
    }

    public ImageView getSkipBackButton() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The action ids match PlayerControlListener's switch: 0 toggle, 1 rewind, 2 forward, 3
        // skip back, 4 skip forward.
        getTogglePlayButton().setOnClickListener(new PlayerControlListener(this,0));
        getSeekBar().setOnSeekBarChangeListener(seekBarListener);

        getRewindButton().setOnClickListener(new PlayerControlListener(this,1));
        getForwardButton().setOnClickListener(new PlayerControlListener(this,2));

        ImageView skipBackButton = getSkipBackButton();
        if (skipBackButton != null) {
            // Skip buttons start disabled; updateControls enables them only when a neighbouring
            // playlist index exists and the current track is playing.
            skipBackButton.setEnabled(false);
            skipBackButton.setOnClickListener(new PlayerControlListener(this,3));
        }

        ImageView skipForwardButton = getSkipForwardButton();
        if (skipForwardButton != null) {
            skipForwardButton.setEnabled(false);
            skipForwardButton.setOnClickListener(new PlayerControlListener(this,4));
        }

        // Id 5 has no case of its own in PlayerControlListener and falls to the default branch,
        // which shows the sleep timer dialog.
        getQueueButton().setOnClickListener(new PlayerControlListener(this,5));
    }

    /**
     * True when the f() item of the given l_2 has the same id as the playlist's current item while
     * g() returns false; a null item on either side gives false.
     */
    public final boolean isLoadingCurrentTrack(l_2 player) {
        MediaTrack nowPlaying = playlistManager.getCurrentItem();
        MediaTrack mediaItem = player.f();
        return !player.g() && mediaItem != null && nowPlaying != null && mediaItem.getId() == nowPlaying.getId();
    }

    /**
     * Same id match as isLoadingCurrentTrack but requires g() to return true, so for one l_2 state
     * the two methods never both return true.
     */
    public final boolean isPlayingCurrentTrack(l_2 player) {
        MediaTrack currentItem = playlistManager.getCurrentItem();
        MediaTrack mediaItem = player.f();
        return player.g() && currentItem != null && mediaItem != null && mediaItem.getId() == currentItem.getId();
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    private void setupPlayer() {
        MediaTrack currentItem = playlistManager.getCurrentItem();
        // Without a current playlist item nothing is set up, and the controller, broadcaster and
        // receiver stay null.
        if (currentItem == null) {
            return;
        }

        getTitleTextView().setText(currentItem.getTitle());

        // The three helpers are built once and reused across resumes; only the receiver
        // registration is repeated.
        if (playbackController == null) {
            playbackHost = new PlayerBroadcaster();
            playbackController = new PlayerViewController(this, true);
            playerReceiver = new PlaybackEventReceiver(playbackController,null);
        }

        // Three cases: playing the current track schedules a refresh; neither playing nor loading
        // it asks PlayerService to start; loading it changes nothing and waits for callbacks.
        if (isPlayingCurrentTrack(l_2.e(context))) {
            onPlaying();
        } else if (!isLoadingCurrentTrack(l_2.e(context))) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("start_player");
            context.startService(intent);
        }

        // Registered on every setup that gets this far, matching the unregister in onPause.
        playerReceiver.register(context);
    }

    public void refreshIfResumed() {
        if (resumed) {
            setupPlayer();
        }
    }

    /**
     * The parameter means loading: true disables the toggle button and shows the progress bar,
     * false does the reverse. updateControls refreshes the rest of the panel first, and nothing
     * happens before the view exists.
     */
    public final void setControlsEnabled(boolean loading) {
        if (rootView != null) {
            updateControls();
            getTogglePlayButton().setEnabled(!loading);
            getProgressBar().setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPlaying() {
        // Posting to the main looper runs the RefreshTask on the UI thread 500 ms later, whatever
        // thread reported playback.
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshTask(this), 500);
    }

    public final void updateControls() {
        MediaTrack currentItem = playlistManager.getCurrentItem();
        if (currentItem == null) {
            return;
        }

        // Live items hide the seek bar, both time labels and the rewind and forward buttons; other
        // items show them again, so switching item type restores the layout.
        if (currentItem.isLive()) {
            getSeekBar().setVisibility(View.GONE);
            getStartTextView().setVisibility(View.GONE);
            getEndTextView().setVisibility(View.GONE);
            getRewindButton().setVisibility(View.GONE);
            getForwardButton().setVisibility(View.GONE);
        } else {
            getSeekBar().setVisibility(View.VISIBLE);
            getStartTextView().setVisibility(View.VISIBLE);
            getEndTextView().setVisibility(View.VISIBLE);
            getRewindButton().setVisibility(View.VISIBLE);
            getForwardButton().setVisibility(View.VISIBLE);
        }

        MediaTrack nowPlaying = currentItem;
        // Seek and jump controls are usable only while the current item is playing; the toggle
        // shows the pause icon in that case and the play icon otherwise.
        boolean playing = isPlayingCurrentTrack(l_2.e(context)) && !isLoadingCurrentTrack(l_2.e(context));
        getTogglePlayButton().setImageResource(playing ? R.drawable.ic_baseline_pause_24 : R.drawable.ic_baseline_play_arrow_24);

        getRewindButton().setEnabled(playing);
        getForwardButton().setEnabled(playing);
        getSeekBar().setEnabled(playing);

        ImageView skipBackButton = getSkipBackButton();
        if (skipBackButton != null) {
            PlaylistManager playbackHelper = playlistManager;
            int currentIndex = playbackHelper.getCurrentIndex();
            List<MediaTrack> playlist = playbackHelper.getPlaylist();
            int previousIndex = currentIndex - 1;
            // Example: currentIndex 0 gives previousIndex -1, so the button stays disabled;
            // currentIndex 2 in a 3-item list gives 1 and enables it while playing.
            skipBackButton.setEnabled(previousIndex > -1 && previousIndex < playlist.size() && playing);
        }

        ImageView skipForwardButton = getSkipForwardButton();
        if (skipForwardButton != null) {
            PlaylistManager playbackHelper = playlistManager;
            int currentIndex = playbackHelper.getCurrentIndex();
            List<MediaTrack> playlist = playbackHelper.getPlaylist();
            int nextIndex = currentIndex + 1;
            // Example: in a 3-item list, currentIndex 2 gives nextIndex 3, which is not below the
            // size, so the button is disabled; currentIndex -1 gives 0, which the > 0 check also
            // rejects.
            skipForwardButton.setEnabled(nextIndex > 0 && nextIndex < playlist.size() && playing);
        }

        getTitleTextView().setText(nowPlaying.getTitle());
    }

    @Override
    public void onPositionChanged(int position, int length) {
        if (rootView != null) {
            // updateControls runs first because it enables the seek bar while playing; the length
            // -1 branch below must come after it to disable the bar again.
            updateControls();

            TextView startTextView = getStartTextView();
            startTextView.setText(TimeFormatter.format(position));

            // A length of -1 disables seeking and shows an infinity sign instead of a remaining
            // time.
            if (length == -1) {
                getSeekBar().setEnabled(false);
                getEndTextView().setText("∞");
            } else {
                // The end label counts down: with length 300 and position 120 it shows the
                // formatted 180.
                getEndTextView().setText(TimeFormatter.format(length - position));

                // The max is set before the progress so the new position is not clamped to an
                // older, smaller max; with length -1 the previous max is kept.
                getSeekBar().setMax(length);
            }

            getSeekBar().setProgress(position);
        }
    }

    @Override
    public void onLoading() {
        if (rootView != null) {
            updateControls();
            // Marks the panel as loading: toggle disabled and progress bar shown.
            setControlsEnabled(true);
        }
    }

    @Override
    public void onResume() {
        called = true;

        // Setting the flag before setupPlayer lets later refreshIfResumed calls run the setup
        // again.
        resumed = true;

        setupPlayer();
    }

    @Override
    public void onPause() {
        // unregisterReceiver throws when the receiver is not registered, for example after a later
        // setup that returned early; the exception is swallowed so the pause completes and the
        // flag is cleared.
        if (playerReceiver != null) {
            try {
                context.unregisterReceiver(playerReceiver);
            } catch (Exception e) {
            }
        }

        resumed = false;

        called = true;
    }
}
