package com.brisania.radio.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisania.radio.android.R;
import com.brisania.radio.android.ui.main.BottomPlayerFragment;
import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.android.util.event.RadioClickEvent;
import com.brisania.radio.api.domain.Radio;

import host.Host;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    private String base;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        base = Host.useApiServer();
        Host.useAudioDecoder();
        // Robolectric makes a new app for each test in one JVM: the player's process-wide
        // singletons are made anew, as in a new process.
        set(PlayerQueue.getInstance(), PlayerQueue.class.getDeclaredField("storage"), new PreferenceStore(Host.app()));
        set(null, PlayerState.class.getDeclaredField("instance"), null);
        set(null, SleepTimer.class.getDeclaredField("instance"), null);
        main = Host.launch(new Intent(Host.app(), MainActivity.class));
        Host.settle(1000);
    }

    @After
    public void tearDown() {
        Host.app().sendBroadcast(new Intent(IntentActions.STOP_PLAYER));
        Host.settle(100);
    }

    private static void set(Object target, Field field, Object value) throws Exception {
        field.setAccessible(true);
        field.set(target, value);
    }

    private BottomPlayerFragment player() {
        return main.playerFragment;
    }

    private static Notification notification() {
        List<Notification> shown = shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(0);
    }

    private static String notificationTitle() {
        return String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private String tap(String step) {
        View tapped = Host.userStep(main, step);
        Host.settle(3000);
        return tapped.findViewById(R.id.tvName) != null ? ((TextView) tapped.findViewById(R.id.tvName)).getText().toString() : null;
    }

    private static String queued(int n) {
        return PlayerQueue.getInstance().items().get(n).getName();
    }

    private Radio radio(String name, String url, int urlType) {
        Radio radio = new Radio();
        radio.setRadioId(url.hashCode());
        radio.setName(name);
        radio.setUrl(base + url);
        radio.setUrlType(urlType);
        return radio;
    }

    private void play(Radio... radios) {
        EventBus.getDefault().post(new RadioClickEvent(Arrays.asList(radios), 0));
        Host.settle(3000);
    }

    @Test
    public void aTappedPlsStationPlaysAndTheBottomPlayerShowsIt() throws Exception {
        String name = tap("recyclerView#0");

        assertEquals(name, player().titleTextView().getText().toString());
        assertEquals(R.drawable.ic_baseline_pause_24, icon(player().togglePlayButton()));
        assertTrue(PlayerState.getInstance(Host.app()).isPlaying());
        assertEquals(name, notificationTitle());
        assertEquals(MainActivity.class.getName(), shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theBottomPlayerPausesTheNotificationResumesThenPausesAndClosesAtOnce() throws Exception {
        String name = tap("recyclerView#1");
        player().togglePlayButton().performClick();
        Host.settle(1000);

        assertEquals("Paused", notificationTitle());
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(player().togglePlayButton()));
        assertFalse(PlayerState.getInstance(Host.app()).isPlaying());

        notification().actions[0].actionIntent.send();
        Host.settle(1000);
        assertEquals(name, notificationTitle());
        assertEquals(R.drawable.ic_baseline_pause_24, icon(player().togglePlayButton()));

        // Pause, then Close within the 500 ms the bottom player waits before it shows a report.
        notification().actions[0].actionIntent.send();
        Host.settle(100);
        notification().actions[1].actionIntent.send();
        Host.settle(1000);
        assertNull(notification());
        assertNull(main.playerFragment);
        assertFalse(main.isFinishing());

        assertEquals(tap("recyclerView#1"), player().titleTextView().getText().toString());
    }

    @Test
    public void playAllThenNextAndPreviousWalkTheQueue() throws Exception {
        tap("actionButton");
        assertEquals(queued(0), notificationTitle());

        assertTrue(player().skipForwardButton().isEnabled());
        player().skipForwardButton().performClick();
        Host.settle(3000);
        assertEquals(queued(1), notificationTitle());
        assertEquals(queued(1), player().titleTextView().getText().toString());

        assertTrue(player().skipPreviousButton().isEnabled());
        player().skipPreviousButton().performClick();
        Host.settle(3000);
        assertEquals(queued(0), notificationTitle());
    }

    @Test
    public void aPodcastPlaysTheFirstEpisodeOfItsFeed() throws Exception {
        play(radio("The Long Table", "/feed/long-table.rss", 1));

        assertEquals("The Long Table", notificationTitle());
        assertTrue(PlayerState.getInstance(Host.app()).isPlaying());
        // A 90 s episode, not the feed: the bottom player shows the time left.
        assertTrue(player().endTextView().getText().toString().startsWith("01:2"));
    }

    @Test
    public void theSleepTimerCountsDownAndStopsPlayback() throws Exception {
        Host.earnFreeWeek();
        tap("recyclerView#0");

        player().sleepButton().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.startTimerButton).performClick();
        Host.settle(1500);
        player().sleepButton().performClick();
        Host.settle(1500);
        assertTrue(((TextView) dialog.findViewById(R.id.timeStatusTextView)).getText().toString().startsWith("Playback stops in"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Host.settle(1000);
        assertTrue(PlayerState.getInstance(Host.app()).isStopped());
        assertNull(notification());
        assertEquals("Sleep timer ended", ((TextView) dialog.findViewById(R.id.timeStatusTextView)).getText().toString());
    }

    @Test
    public void theWidgetShowsTheStationAndItsButtonsSendTheActions() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(Host.app());
        int widget = shadowOf(widgets).createWidget(MusicWidget.class, R.layout.music_widget_view);
        tap("actionButton");
        assertEquals(queued(0), ((TextView) shadowOf(widgets).getViewFor(widget).findViewById(R.id.titleTextView)).getText().toString());

        shadowOf(widgets).getViewFor(widget).findViewById(R.id.skipNextButton).performClick();
        Host.settle(3000);
        assertEquals(queued(1), ((TextView) shadowOf(widgets).getViewFor(widget).findViewById(R.id.titleTextView)).getText().toString());

        shadowOf(widgets).getViewFor(widget).findViewById(R.id.togglePlayButton).performClick();
        Host.settle(1000);
        assertEquals("Paused", notificationTitle());
    }

    @Test
    public void aStationThatFailsToResolveShowsTheErrorDialog() throws Exception {
        play(radio("Gone FM", "/playlist/gone-fm.pls", 2));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("Unable to play"));
        assertTrue(PlayerState.getInstance(Host.app()).isStopped());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStreamThatFailsToLoadMovesOnToTheNextQueuedStation() throws Exception {
        play(radio("Gone FM", "/gone/gone-fm.mp3", 2), radio("Next FM", "/audio/next-fm.mp3", 2));
        // The player retries a failed load a few times, a second or more apart, before it gives up.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Host.settle(300);
        }

        assertEquals("Next FM", notificationTitle());
        assertEquals(1, PlayerQueue.getInstance().items().indexOf(PlayerQueue.getInstance().current()));
    }

    @Test
    public void losingAudioFocusPausesAndRegainingItResumes() throws Exception {
        String name = tap("recyclerView#0");
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) Host.app().getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        Host.settle(500);
        assertEquals("Paused", notificationTitle());

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        Host.settle(500);
        assertEquals(name, notificationTitle());
    }
}
