/*
 * Runs radio and podcast playback as a foreground Android service that wraps one ExoPlayer.
 * Commands reach it through several routes: start intents, notification buttons sent as broadcast
 * actions, media-session button events, PlayerEventReceiver callbacks and SleepTimer callbacks.
 * These all lead into startPlayer, pausePlayer, stopPlayer and the skip and seek methods. play()
 * resets the player, sets up the media session, requests audio focus and shows a buffering
 * notification, and loadPlayableUrl then resolves the stream address, possibly on an io thread,
 * before play(url) builds and prepares the media source. A player listener reacts to ready, ended
 * and error states, and stopPlayer releases the shared fields and stops the service.
 */
package com.brisania.radio.android.player;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player.Commands;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player.Events;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player.Listener;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.DataSource;

import com.google.android.exoplayer2.audio.AudioAttributes;

import com.brisania.radio.android.R;
import com.brisania.radio.android.player.parser.PlaylistFileParser;
import com.brisania.radio.android.player.parser.UrlSingleSource;
import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.api.domain.Radio;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dagger.hilt.android.AndroidEntryPoint;

import com.bumptech.glide.load.engine.GlideException;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import androidx.media.app.NotificationCompat.MediaStyle;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.android.exoplayer2.text.CueGroup;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import com.google.android.exoplayer2.video.VideoSize;

@AndroidEntryPoint
public class PlayerService extends Hilt_PlayerService
		implements PlayerEventReceiver.ServiceCallback, SleepTimer.Callback {
	/**
	 * Used both as the log tag and as the media session tag.
	 */
	private static final String TAG = PlayerService.class.getSimpleName();

	/**
	 * Buffer durations in milliseconds, read only by initPlayer's load control.
	 */
	private static final int DEFAULT_MIN_BUFFER_MS = 180000;
	private static final int DEFAULT_MAX_BUFFER_MS = 380000;

	/**
	 * The station being played or about to be played. Queue navigation replaces it before play(),
	 * and the notifications and loadPlayableUrl read it; stopPlayer sets it to null.
	 */
	private Radio                   radio;
	private PlayerEventReceiver     playerEventReceiver;
	private PlayerState             playerState;
	private NotificationManager     notificationManager;
	private Cache                   cache;
	/**
	 * Created in onCreate, then released and set to null in stopPlayer. Several methods catch
	 * exceptions around it instead of checking for null.
	 */
	private ExoPlayer               player;
	private AudioFocusManager       audioFocusManager;
	/**
	 * Single-thread scheduler that ticks the playback time; it is recreated on every ready state
	 * and shut down in stopPlayer.
	 */
	private ScheduledExecutorService updateService;
	private PlayerEventManager       playerEventManager;
	/**
	 * Last artwork bitmap loaded by getLargeArt. All three notification builders use it as the
	 * large icon, and it keeps the previous station's image until a new load finishes.
	 */
	private Bitmap                   thumb;
	private PlayerQueue              playerQueue;
	/**
	 * Set by onStartCommand when the queue's current station differs from radio, so the next
	 * startPlayer does a full play() instead of resuming the old stream.
	 */
	private boolean                  shouldRestart;
	/**
	 * Subscription of the pending url resolution. It is disposed before a new one starts or on
	 * stop, so a stale result cannot reach play(url).
	 */
	private Disposable               urlDis;
	/**
	 * Both the session and its connector are created lazily by the first play() and cleared in
	 * stopPlayer.
	 */
	private MediaSessionCompat       mediaSession;
	private MediaSessionConnector    mediaSessionConnector;
	/**
	 * Moves time updates from the scheduler thread onto the main thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Set the first time any notification is built and never reset in this class, so every
	 * reposted notification shows the same time.
	 */
	private long mNotificationPostTime;

	/**
	 * Registers a single listener. Only onPlaybackStateChanged and onPlayerError act; every other
	 * callback is empty.
	 */
	private void addPlayerListeners() {
		player.addListener(new Listener() {
			@Override
			public void onPlaybackStateChanged(int playbackState) {
				// READY starts the one-second time updates and falls through to showNotification.
				// ENDED advances to the queue's next station or stops the service, and returns
				// without building a notification. BUFFERING and IDLE go straight to
				// showNotification.
				switch (playbackState) {
					case Player.STATE_READY:
						updateTime();
						break;
					case Player.STATE_ENDED:
						final Radio next = playerQueue.next();
						if (next != null) {
							radio = next;
							play();
						} else {
							stopPlayer();
						}
						return;
				}
				showNotification(playbackState);
			}

			@Override
			public void onPlayerError(@NonNull final PlaybackException error) {
				// A playback error takes the same path as ENDED: the next station in the queue
				// plays, or the service stops when the queue returns null.
				error.printStackTrace();
				final Radio next = playerQueue.next();
				if (next != null) {
					radio = next;
					play();
				} else {
					stopPlayer();
				}
			}

			// The remaining overrides below intentionally do nothing.
			@Override
			public void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {
			}

			@Override
			public void onSkipSilenceEnabledChanged(final boolean skipSilenceEnabled) {
			}

			public void onAudioSessionIdChanged(final int audioSessionId) {
			}

			public void onAudioAttributesChanged(final AudioAttributes audioAttributes) {
			}

			public void onVolumeChanged(final float volume) {
			}

			@Override
			public void onSurfaceSizeChanged(final int width, final int height) {
			}

			@Override
			public void onRenderedFirstFrame() {
			}

			@Override
			public void onCues(final CueGroup cues) {
			}

			@Override
			public void onMetadata(@NonNull final Metadata metadata) {
			}

			@Override
			public void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
			}

			@Override
			public void onDeviceVolumeChanged(final int volume, final boolean muted) {
			}

			@Override
			public void onVideoSizeChanged(@NonNull final VideoSize videoSize) {
			}

			@Deprecated
			public void onSeekProcessed() {

			}

			@Override
			public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {

			}

			@Override
			public void onTimelineChanged(final Timeline timeline, final int reason) {

			}

			@Override
			@Deprecated
			public void onPositionDiscontinuity(final int reason) {

			}

			@Override
			public void onPositionDiscontinuity(@NonNull final PositionInfo oldPosition,
																					@NonNull final PositionInfo newPosition,
																					final int reason) {

			}

			@Override
			public void onIsLoadingChanged(final boolean isLoading) {

			}

			@Override
			public void onIsPlayingChanged(final boolean playing) {

			}

			@Override
			public void onAvailableCommandsChanged(@NonNull final Commands availableCommands) {

			}

			@Override
			public void onPlaybackSuppressionReasonChanged(final int playbackSuppressionReason) {

			}

			@Override
			public void onPlayerErrorChanged(@Nullable final PlaybackException error) {

			}

			@Override
			public void onRepeatModeChanged(final int repeatMode) {

			}

			@Override
			public void onTracksChanged(final Tracks inputTracks) {

			}

			@Override
			public void onMediaItemTransition(@Nullable final MediaItem mediaItem,
																				final int reason) {

			}

			@Override
			public void onMediaMetadataChanged(@NonNull final com.google.android.exoplayer2.MediaMetadata mediaMetadata) {

			}

			@Override
			@Deprecated
			public void onLoadingChanged(final boolean isLoading) {

			}

			@Override
			public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {

			}

			@Override
			@Deprecated
			public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {

			}

			@Override
			public void onEvents(final Player player, final Events events) {

			}

			public void onSeekForwardIncrementChanged(final long seekForwardIncrementMs) {

			}

			public void onSeekBackIncrementChanged(final long seekBackIncrementMs) {

			}

			public void onMaxSeekToPreviousPositionChanged(
					final long maxSeekToPreviousPositionMs) {

			}

			public void onPlaylistMetadataChanged(@NonNull final com.google.android.exoplayer2.MediaMetadata mediaMetadata) {

			}

			@Override
			@Deprecated
			public void onCues(@NonNull final List cues) {

			}

			public void onTrackSelectionParametersChanged(@NonNull final TrackSelectionParameters trackSelectionParameters) {

			}
		});
	}

	/**
	 * Builders are created with channel id "Player", and this registers that channel with low
	 * importance so status updates stay quiet. Recreating an existing channel with the same id
	 * does not duplicate it, so calling this for every notification is harmless.
	 */
	private void createChannel(NotificationCompat.Builder builder) {
		// Notification channels exist only on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			final NotificationChannel channel = new NotificationChannel("Player", "Player", NotificationManager.IMPORTANCE_LOW);
			notificationManager.createNotificationChannel(channel);
			builder.setChannelId("Player");
		}
	}

	/**
	 * @param context Calling context.
	 * @param command Intent command to send.
	 * @return PendingIntent formed command.
	 */
	public static PendingIntent getActionIntent(Context context, String command) {
		// The command string becomes the intent action. Every command shares request code 1, but
		// intents with different actions are distinct PendingIntents, so FLAG_UPDATE_CURRENT does
		// not overwrite one button's intent with another's. FLAG_IMMUTABLE is added only on API 23
		// and above, where the flag exists.
		final Intent intent = new Intent(command);
		return PendingIntent.getBroadcast(context, 1, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT
																																																						| PendingIntent.FLAG_IMMUTABLE :
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * @return Returns a pending intent with a flag to open the main activity.
	 */
	private PendingIntent getClickIntent() {
		// Returns null once the player is released, and the builders then get no content intent.
		// The "playing" extra is a snapshot taken when the notification is built.
		if (player == null) return null;
		final Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("notification", true);
		intent.putExtra("playing", player.getPlayWhenReady());
		return PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT
																																																			| PendingIntent.FLAG_IMMUTABLE :
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void forward30Sec() {
		// Adds 30000 ms and delegates to onPositionChanged; for example, 45000 becomes 75000. A
		// released player throws here, and the exception is only logged.
		try {
			onPositionChanged((int) (player.getCurrentPosition() + 30000L));
		} catch (Exception e) {
			Log.e(TAG, "forward30Sec: Failed to forward 30 seconds because " + e.getLocalizedMessage());
		}
	}

	/**
	 * Load large bitmap - this helps display the notification image.
	 */
	private void getLargeArt() {
		// Loads the station's thumbnail, or the bundled radio drawable when there is none, as a
		// bitmap. submit() runs the load asynchronously.
		final RequestManager requestManager = Glide.with(this);
		final RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap()
			.load(radio.getThumb() != null ?
							radio.getThumb() :
							Integer.valueOf(R.drawable.ic_baseline_radio_24))
			.listener(new RequestListener<Bitmap>() {

				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model,
																		Target<Bitmap> target,
																		boolean isFirstResource) {
					// Returning false keeps Glide's default failure handling, and thumb keeps its
					// previous value.
					return false;
				}

				@Override
				public boolean onResourceReady(@NonNull Bitmap resource,
																			 @NonNull Object model,
																			 Target<Bitmap> target,
																			 @NonNull DataSource dataSource,
																			 boolean isFirstResource) {
					// Stores the bitmap and posts the notification refresh to the main looper,
					// whatever thread delivers this callback. The null check skips the refresh if
					// stopPlayer ran in the meantime.
					thumb = resource;
					new Handler(Looper.getMainLooper()).post(() -> {
						if (player != null) {
							showNotification(player.getPlaybackState());
						}
					});
					return false;
				}
			});
		// Load the bitmap into a future target
		requestBuilder.submit();
	}

	/**
	 * @param httpDataSourceFactory Data Source Factory
	 * @param url                   Url to play
	 * @return Constructed MediaSource object to play
	 */
	private MediaSource getMediaSource(com.google.android.exoplayer2.upstream.DataSource.Factory httpDataSourceFactory, String url) {
		// The source type depends only on the raw end of the url string. Something like
		// "live/index.m3u8" gets an HLS source, while anything else, including "index.m3u8?x=1",
		// becomes a progressive source using the default extractors and default load-error policy.
		final MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
		mediaItemBuilder.setUri(Uri.parse(url));
		final MediaItem mediaItem = mediaItemBuilder.build();
		if (url.endsWith("m3u8")) {
			final HlsMediaSource.Factory factory = new HlsMediaSource.Factory(httpDataSourceFactory);
			return factory.createMediaSource(mediaItem);
		}
		final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
		final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
		return new ProgressiveMediaSource.Factory(httpDataSourceFactory, extractorsFactory)
				.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(mediaItem);
	}

	/**
	 * @param action Handles intervention behavior.
	 */
	private void handleAction(String action) {
		// Null and unrecognised actions do nothing. The three strings match those that
		// getActionIntent puts on the notification buttons.
		if (action == null) return;
		switch (action) {
			case "start_player":
				startPlayer();
				break;
			case "pause_player":
				pausePlayer();
				break;
			case "stop_player":
				stopPlayer();
				break;
		}
	}

	/**
	 * @return Initiates {@link ExoPlayer} object
	 */
	private ExoPlayer initPlayer() {
		// The bandwidth meter and adaptive track selection let the player pick among stream
		// variants, such as HLS renditions, based on measured throughput.
		final DefaultBandwidthMeter.Builder bandwidthMeterBuilder = new DefaultBandwidthMeter.Builder(this);
		final DefaultBandwidthMeter bandwidthMeter = bandwidthMeterBuilder.build();
		final AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
		final DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
		// The allocator is told to trim its memory when the player resets.
		final DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
		// The builder validates the buffer durations before creating the load control.
		// Each check requires its first value to be at least its second: minimum buffer at least
		// the playback thresholds, and maximum at least minimum. With 180000 and 380000, playback
		// keeps 3 minutes to 6 min 20 s of audio buffered.
		final DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator)
				.setBufferDurationsMs(
				DEFAULT_MIN_BUFFER_MS,
				DEFAULT_MAX_BUFFER_MS,
				DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
				DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
				.setPrioritizeTimeOverSizeThresholds(true).build();
		// Only the bandwidth meter, load control and track selector are customised; everything
		// else uses ExoPlayer's defaults.
		final ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
		playerBuilder.setBandwidthMeter(bandwidthMeter);
		playerBuilder.setLoadControl(loadControl);
		playerBuilder.setTrackSelector(trackSelector);
		return playerBuilder.build();
	}

	/**
	 * @param throwable Error raised while resolving the playable url
	 */
	private void handleUrlError(Throwable throwable) throws Throwable {
		// Runs on the main thread because loadPlayableUrl observes on it. It falls back like a
		// playback error does, but when the queue is exhausted it also reports a player error
		// before stopping.
		Log.e(TAG, "loadPlayableUrl: Failed to load playable url because " + throwable.getLocalizedMessage());

		final Radio next = playerQueue.next();
		if (next != null) {
			radio = next;
			play();
		} else {
			if (playerEventManager != null) playerEventManager.playerError();
			stopPlayer();
		}

	}

	@Override
	public void onCreate() {
		// The order matters: the player must exist before addPlayerListeners registers on it, and
		// the receiver starts listening last, once the state, queue and managers it may call into
		// exist.
		super.onCreate();
		// Set up the image loader, filling in defaults for missing options
		final ImageLoaderConfiguration.Builder imageLoaderConfigBuilder = new ImageLoaderConfiguration.Builder(this);
		final ImageLoaderConfiguration imageLoaderConfig = imageLoaderConfigBuilder.build();
		ImageLoader.getInstance().init(imageLoaderConfig);
		playerState = PlayerState.getInstance(this);
		notificationManager =
				(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		player = initPlayer();
		addPlayerListeners();
		audioFocusManager = new AudioFocusManager(this);
		playerEventManager = new PlayerEventManager();
		SleepTimer.getInstance().addListener(this);
		// The cache lives in the app cache directory with no eviction; stopPlayer releases it.
		cache = new SimpleCache(getCacheDir(), new NoOpCacheEvictor(),
				new StandaloneDatabaseProvider(this));
		playerQueue = new PlayerQueue(this);
		playerEventReceiver = new PlayerEventReceiver(null, this);
		playerEventReceiver.startListening(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// A started-only service, so binding is not supported.
		return null;
	}

	@Override
	public void onDestroy() {
		// A non-null player means stopPlayer has not yet run, so this avoids releasing everything
		// twice.
		if (player != null) stopPlayer();
		if (playerEventReceiver != null) {
			playerEventReceiver.stopListening(this);
		}
		super.onDestroy();
	}

	@Override
	public void onFinish() {
		// Sleep-timer expiry is forwarded to playerEventManager rather than stopping the service
		// here.
		playerEventManager.stopPlayer();
	}

	@Override
	public void onPositionChanged(int progress) {
		// -1 means no position and is ignored. Other values seek within the current media item,
		// and any exception, such as from a released player, is logged.
		if (progress == -1) return;
		try {
			((BasePlayer) player).seekTo(player.getCurrentMediaItemIndex(), progress);
		} catch (Exception e) {
			Log.e(TAG, "onPositionChanged: Failed to see player because " + e.getLocalizedMessage());
		}

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// If the queue's current station differs from the one held, this cancels any pending url
		// resolution, flags a restart and publishes the new station before handling the action.
		// For example, picking station B while A plays and sending "start_player" makes
		// startPlayer call play() for B. START_NOT_STICKY stops the system from recreating the
		// service after it is killed.
		final String action = intent.getAction();
		final Radio current = playerQueue.current();

		if (current != null && (radio == null || !radio.equals(current))) {
			if (urlDis != null) urlDis.dispose();
			shouldRestart = true;
			radio = current;
			playerState.setRadio(radio);
		}
		handleAction(action);

		return Service.START_NOT_STICKY;

	}

	@Override
	public void onStartTimer(int minutes) {
		// The timer lives in the SleepTimer singleton, which calls back onUpdate and onFinish on
		// this service.
		SleepTimer.getInstance().startTimer(minutes);
	}

	@Override
	public void onStopTimer() {
		SleepTimer.getInstance().stop();
		playerEventManager.stopTimer();
	}

	@Override
	public void onUpdate(long minutes) {
		// Forwards the remaining minutes reported by the sleep timer to the UI listeners.
		playerEventManager.updateTime(minutes);
	}

	@Override
	public void pausePlayer() {
		// Marking stopped as false tells a pause apart from a full stop. Clearing playWhenReady
		// keeps the prepared stream, so startPlayer can resume without reloading.
		playerState.setStopped(false);
		playerState.setPlaying(false);
		player.setPlayWhenReady(false);
		playerEventManager.playerPaused();
		showPauseNotification();
	}

	public boolean shouldPlay() {
		// Returns false when the player is released, because the resulting exception is caught.
		try {
			return player.getPlayWhenReady();
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void rewind30Sec() {
		try {
			// Seeks 30000 ms back from the current position, for example from 45000 to 15000.
			onPositionChanged((int) (player.getCurrentPosition() - 30000L));
		} catch (Exception e) {
			Log.e(TAG, "rewind30Sec: Failed to rewind 30 seconds because " + e.getLocalizedMessage());
		}
	}

	@Override
	public void skipBack() {
		// A null previous station leaves the current one playing. The local variable shadows the
		// field until it is assigned.
		final Radio radio = playerQueue.previous();
		if (radio != null) {
			this.radio = radio;
			play();
		}
	}

	@Override
	public void skipForward() {
		// Same as skipBack, but moves forward in the queue.
		final Radio radio = playerQueue.next();
		if (radio != null) {
			this.radio = radio;
			play();
		}
	}

	@Override
	public void startPlayer() {
		try {
			// A pending restart means a different station was selected, so it goes through play().
			// Otherwise the prepared stream just resumes. If the resume throws, for example after
			// the player was released, it falls back to a full play() when a station exists.
			if (shouldRestart) {
				shouldRestart = false;
				play();
			} else {
				player.setPlayWhenReady(true);
				playerState.setStopped(false);
				playerState.setPlaying(true);
				showPlayingNotification();
			}
		} catch (Exception e) {
			if (radio != null) play();
		}
	}


	/**
	 * Pause/stop the player and then all the service
	 */
	@Override
	public void stopPlayer() {
		try {
			// Teardown order: cancel url resolution, clear the shared state and queue, stop the
			// time ticks, release the player, cache, audio focus and media session, then null the
			// fields.
			if (urlDis != null) {
				urlDis.dispose();
			}
			playerState.setRadio(null);
			playerState.setPlaying(false);
			playerQueue.clear();
			if (updateService != null) {
				updateService.shutdownNow();
			}
			playerState.setStopped(true);
			playerEventReceiver.stopListening(this);
			player.stop();
			player.release();
			((SimpleCache) cache).release();
			audioFocusManager.abandon();
			SleepTimer.getInstance().removeListener(this);
			if (mediaSession != null) {
				mediaSession.release();
			}
			if (mediaSessionConnector != null) {
				mediaSessionConnector.setPlayer(null);
			}
			mediaSessionConnector = null;
			mediaSession = null;
			player = null;
			cache = null;
			audioFocusManager = null;
			radio = null;
		} catch (Exception e) {
			Log.e(TAG, "stopPlayer: i am crashing because " + e.getLocalizedMessage());
		} finally {
			// Runs even if releasing threw: it removes the foreground notification, stops the
			// service and tells listeners that playback stopped.
			stopForeground(true);
			stopSelf();
			playerEventManager.playerStopped();
		}
	}

	/**
	 * @param url Radio stream url.
	 */
	private void play(final String url) {
		// Cancels any previous subscription, including the one that just delivered this url.
		if (urlDis != null) urlDis.dispose();
		String versionName = "?";
		// The version name goes into the user agent and falls back to "?" if the package lookup
		// fails.
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		final String userAgent = "Radio/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
				+ ") ExoPlayerLib/2.18.6";
		final DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
		// Redirects keep POST on 302 responses and may switch between http and https.
		// DefaultDataSource wraps this http factory so non-network uris can also be read.
		httpDataSourceFactory.setKeepPostFor302Redirects(true);
		httpDataSourceFactory.setUserAgent(userAgent);
		httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
		final MediaSource mediaSource =
				getMediaSource(new DefaultDataSource.Factory(this, httpDataSourceFactory), url);

		final List<MediaSource> mediaSources = Collections.singletonList(mediaSource);
		// Replace the current playlist with the new media source
		// Every earlier entry is removed first, so the new source always ends up at index 0 and is
		// the only item.
		player.setMediaSources(mediaSources);
		// prepare() starts loading, and playWhenReady makes playback begin as soon as the player
		// reaches READY. The artwork for the new station is then fetched in the background.
		this.player.prepare();
		this.player.setPlayWhenReady(true);
		getLargeArt();
	}

	private void play() {
		// Stops any current stream first; a released player only causes a logged error. Then it
		// announces buffering and publishes the station.
		try {
			player.stop();
		} catch (Exception e) {
			Log.e(TAG, "play: error stopping player because " + e.getLocalizedMessage());
		}
		playerEventManager.playerBuffering();
		playerState.setRadio(radio);
		// The media session must exist before showNotification, because every notification builder
		// reads its session token.
		setUpMediaSession();
		mediaSessionConnector.setPlayer(player);
		audioFocusManager.requestFocus();
		showNotification(Player.STATE_BUFFERING);
		loadPlayableUrl();
	}

	private void setUpMediaSession() {
		// Runs once until stopPlayer clears the session. The media-button PendingIntent uses
		// request code 0 and the same version-dependent flags as the other intents.
		if (mediaSession != null) return;
		final PendingIntent mbrIntent =
				PendingIntent
						.getBroadcast(this, 0, new Intent(Intent.ACTION_MEDIA_BUTTON),
								Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT
																																| PendingIntent.FLAG_IMMUTABLE :
										PendingIntent.FLAG_UPDATE_CURRENT);
		mediaSession = new MediaSessionCompat(this, TAG, null, mbrIntent);
		mediaSessionConnector = new MediaSessionConnector(mediaSession);
		// Sets a duration of -1 in the session metadata instead of a real length.
		MediaMetadata metadata =
				new MediaMetadata.Builder()
						.putLong(android.media.MediaMetadata.METADATA_KEY_DURATION, -1L)
						.build();
		mediaSession.setMetadata(MediaMetadataCompat.fromMediaMetadata(metadata));
		mediaSession.setCallback(new MediaSessionCompat.Callback() {
			@Override
			public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
				// Only key-down events act, so each press triggers one action and the matching
				// key-up returns false. Rewind and fast-forward seek 30 seconds through the same
				// helpers as the notification. Keys not listed here, such as play/pause toggles,
				// go to the default handling, which may in turn call the onPlay and onPause
				// overrides below.
				KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
				if (event != null) {
					if (event.getAction() != KeyEvent.ACTION_DOWN)
						return false;
					if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) {
						pausePlayer();
						return true;
					}
					if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
						startPlayer();
						return true;
					}
					if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD) {
						skipForward();
						return true;
					}
					if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD) {
						skipBack();
						return true;
					}
					if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND) {
						rewind30Sec();
						return true;
					}
					if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD) {
						forward30Sec();
						return true;
					}
					if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP) {
						stopPlayer();
						return true;
					}

				}
				return super.onMediaButtonEvent(mediaButtonEvent);
			}

			// Seek requests that arrive through the session are ignored.
			@Override
			public void onSeekTo(long position) {
			}

			@Override
			public void onPlay() {
				startPlayer();
			}

			@Override
			public void onPause() {
				pausePlayer();
			}

			@Override
			public void onSkipToPrevious() {
				skipBack();
			}

			@Override
			public void onSkipToNext() {
				skipForward();
			}

			@Override
			public void onStop() {
				stopPlayer();
			}
		}, null);
	}

	/**
	 * Shows notification when buffering
	 */
	private void showBufferingNotification() {
		// Shows a buffering notification with no action buttons. Notification id 1 is shared by
		// all three notification builders, so each call replaces the previous one while keeping
		// the service in the foreground.
		if (mNotificationPostTime == 0) {
			mNotificationPostTime = System.currentTimeMillis();
		}
		MusicWidget.update(this, radio);
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Player");
		builder.setSmallIcon(R.drawable.ic_stat_radio);
		builder.setContentIntent(getClickIntent());
		builder.setContentTitle(getString(R.string.player_loading));
		builder.setContentText(getString(R.string.player_buffering));
		builder.setWhen(mNotificationPostTime);
		if (thumb != null) {
			builder.setLargeIcon(thumb);
		}
		createChannel(builder);
		builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
		MediaStyle mediaStyle = new MediaStyle();
		mediaStyle.setMediaSession(mediaSession.getSessionToken());
		builder.setStyle(mediaStyle);
		final Notification notification = builder.build();
		startForeground(1, notification);
	}

	/**
	 * Shows notification based on a specified state
	 *
	 * @param state Buffers, Playing, Paused, Stopped
	 */
	private void showNotification(int state) {
		// BUFFERING also records the buffering state. READY shows the playing notification only
		// when playWhenReady is set, so READY while paused leaves the current notification. IDLE
		// shows the paused one, and any other state is ignored.
		switch (state) {
			case Player.STATE_BUFFERING:
				playerState.setBuffering(true);
				playerEventManager.playerBuffering();
				showBufferingNotification();
				break;
			case Player.STATE_READY:
				if (player.getPlayWhenReady()) {
					playerEventManager.playerStarted();
					showPlayingNotification();
				}
				break;
			case Player.STATE_IDLE:
				showPauseNotification();
				break;
		}
	}

	/**
	 * Shows the notification for the paused state.
	 */
	private void showPauseNotification() {
		// Returns early after stopPlayer cleared the player or the station. The Play and Close
		// actions are added in that order, so they get indices 0 and 1, which the compact view
		// shows.
		if (player == null) return;
		if (radio == null) return;
		MusicWidget.update(this, radio);
		if (mNotificationPostTime == 0) {
			mNotificationPostTime = System.currentTimeMillis();
		}
		final NotificationCompat.Builder builder =
				new NotificationCompat.Builder(this, "Player");
		builder.setSmallIcon(R.drawable.ic_stat_radio);
		builder.setContentIntent(getClickIntent());
		builder.setContentTitle(getString(R.string.player_paused));
		builder.setContentText(radio.getName());
		builder.addAction(R.drawable.ic_play_notification, "Play", getActionIntent(this, "start_player"));
		builder.addAction(R.drawable.ic_close_white_24dp, "Close", getActionIntent(this, "stop_player"));
		builder.setWhen(mNotificationPostTime);
		if (thumb != null) {
			builder.setLargeIcon(thumb);
		}
		createChannel(builder);
		builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
		MediaStyle mediaStyle = new MediaStyle();
		mediaStyle.setMediaSession(mediaSession.getSessionToken());
		mediaStyle.setShowActionsInCompactView(0, 1);
		builder.setStyle(mediaStyle);
		final Notification notification = builder.build();
		startForeground(1, notification);
	}

	/**
	 * Manage states when playing.
	 */
	private void showPlayingNotification() {
		// Also publishes the playing state. The title and text both show the station name, and
		// Pause and Close take compact-view indices 0 and 1.
		playerState.setStopped(false);
		playerState.setPlaying(true);
		MusicWidget.update(this, radio);
		if (mNotificationPostTime == 0) {
			mNotificationPostTime = System.currentTimeMillis();
		}
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Player");
		builder.setSmallIcon(R.drawable.ic_stat_radio);
		builder.setContentIntent(getClickIntent());
		builder.setContentTitle(radio.getName());
		builder.setContentText(radio.getName());
		builder.addAction(R.drawable.ic_pause_notification, "Pause", getActionIntent(this, "pause_player"));
		builder.addAction(R.drawable.ic_close_white_24dp, "Close", getActionIntent(this, "stop_player"));
		builder.setWhen(mNotificationPostTime);
		if (thumb != null) {
			builder.setLargeIcon(thumb);
		}
		createChannel(builder);
		builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

		MediaStyle mediaStyle = new MediaStyle();
		mediaStyle.setMediaSession(mediaSession.getSessionToken());
		mediaStyle.setShowActionsInCompactView(0, 1);
		builder.setStyle(mediaStyle);
		final Notification notification = builder.build();
		startForeground(1, notification);
	}

	/**
	 * Retrieves playable url if needed for the stream.
	 */
	private void loadPlayableUrl() {
		// Chooses how to resolve the stream address. A url ending in "pls" is parsed as a
		// playlist, and a podcast url not ending in "mp3", such as "episode.m4a", is resolved
		// through UrlSingleSource. Anything else, such as "stream.mp3", plays directly. Resolved
		// urls arrive on the main thread in play(url), and failures go to handleUrlError.
		Single<String> urlObservable = null;
		final String url = radio.getUrl();
		if (url.endsWith("pls")) {
			urlObservable =
					PlaylistFileParser.playableUrl(url).subscribeOn(Schedulers.io());
		} else if (radio.isPodcast() && !url.endsWith("mp3")) {
			urlObservable =
					Single.create(new UrlSingleSource(url, 3))
							.subscribeOn(Schedulers.io());
		}
		if (urlObservable == null) {
			play(url);
		} else {
			urlDis = urlObservable.subscribeOn(Schedulers.io())//
					.observeOn(AndroidSchedulers.mainThread())//
					.subscribe(//
							this::play,//
							this::handleUrlError);
		}

	}

	/**
	 * Schedules a player time update every second.
	 */
	private void updateTime() {
		// Replacing the executor on every READY, for example after rebuffering, keeps a single
		// one-second task running instead of stacking several. The first tick runs immediately.
		if (updateService != null) {
			updateService.shutdownNow();
		}
		updateService = Executors.newSingleThreadScheduledExecutor();
		updateService.scheduleAtFixedRate(
				this::postTimeUpdate, 0, 1, TimeUnit.SECONDS);

	}

	/**
	 * update time of stream
	 */
	private void updatePlayerTime() {
		// Skips updates while paused or released. Position and duration are cast from long
		// milliseconds to int before being passed on.
		try {
			if (player == null || !player.getPlayWhenReady()) return;
			if (playerEventManager != null)
				playerEventManager.updatePlayerTime((int) player.getCurrentPosition(),
						(int) player.getDuration());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * execute UI update on main thread
	 */
	private void postTimeUpdate() {
		// Runs on the scheduler thread, so it only posts to the main handler, which keeps all
		// player access on the main thread as ExoPlayer requires.
		try {
			mainHandler.post(this::updatePlayerTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
