package com.brisania.radio.android.player;

import a6.BasePlayer;
import a6.Commands;
import a6.DefaultLoadControl;
import a6.DeviceInfo;
import a6.Events;
import a6.ExoPlayer;
import a6.ExoPlayerImpl;
import a6.IllegalSeekPositionException;
import a6.Listener;
import a6.LocalConfiguration;
import a6.MediaItem;
import a6.MediaSourceHolder;
import a6.MediaSourceListUpdateMessage;
import a6.PlaybackException;
import a6.PlaybackInfo;
import a6.PlaybackParameters;
import a6.Player;
import a6.PlaylistTimeline;
import a6.PositionInfo;
import a6.Timeline;
import a6.Tracks;
import a6.e1_2;
import a6.g0_2;
import a6.u;
import a6.u0_2;

import a3.NotificationChannels;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import androidx.fragment.app.g_2;

import c0.x_2;

import c3.DataSource;

import c6.AudioAttributes;

import com.brisania.radio.android.R;
import com.brisania.radio.android.player.parser.PlaylistFileParser;
import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.api.domain.Radio;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory;

import dagger.hilt.android.AndroidEntryPoint;

import e3.GlideException;

import e7.MediaSource;
import e7.ProgressiveMediaSource;

import f6.DrmSessionManager;

import g6.MediaSessionConnector;

import h1.MediaStyle;

import h6.DefaultExtractorsFactory;

import h7.HlsMediaSource;

import i7.DefaultHlsPlaylistTracker;
import i7.HlsPlaylistParserFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import j7.CueGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import q3.RequestFutureTarget;
import q3.RequestListener;

import r3.Target;

import t7.DefaultTrackSelector;
import t7.TrackSelectionParameters;

import u6.Metadata;

import u7.DefaultAllocator;
import u7.DefaultBandwidthMeter;
import u7.DefaultLoadErrorHandlingPolicy;

import v7.Cache;
import v7.NoOpCacheEvictor;
import v7.SimpleCache;

import w7.Util;

import x7.VideoSize;

@AndroidEntryPoint
public class PlayerService extends Service
		implements PlayerEventReceiver.ServiceCallback, SleepTimer.Callback {
	private static final String TAG = PlayerService.class.getSimpleName();

	private static final int DEFAULT_MIN_BUFFER_MS = 180000;
	private static final int DEFAULT_MAX_BUFFER_MS = 380000;

	private Radio                   radio;
	private PlayerEventReceiver     playerEventReceiver;
	private PlayerState             playerState;
	private NotificationManager     notificationManager;
	private Cache                   cache;
	private ExoPlayer               player;
	private AudioFocusManager       audioFocusManager;
	private ScheduledExecutorService updateService;
	private PlayerEventManager       playerEventManager;
	private Bitmap                   thumb;
	private PlayerQueue              playerQueue;
	private boolean                  shouldRestart;
	private Disposable               urlDis;
	private MediaSessionCompat       mediaSession;
	private MediaSessionConnector    mediaSessionConnector;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private long mNotificationPostTime;

	private void addPlayerListeners() {
		((ExoPlayerImpl) player).l.a(new Listener() {
			@Override
			public void onPlaybackStateChanged(int playbackState) {
				switch (playbackState) {
					case Player.STATE_READY:
						updateTime();
						break;
					// An ended stream moves to the next queued radio. An empty queue stops the
					// service.
					case Player.STATE_ENDED:
						final Radio next = playerQueue.next();
						if (next != null) {
							radio = next;
							play();
						} else {
							stopPlayer();
						}
						// Returns without showNotification because play() or stopPlayer() has
						// already posted the right notification.
						return;
				}
				showNotification(playbackState);
			}

			@Override
			public void onPlayerError(@NonNull final PlaybackException error) {
				error.printStackTrace();
				// Any playback error skips to the next queued radio in the same way, and an empty
				// queue stops the service.
				final Radio next = playerQueue.next();
				if (next != null) {
					radio = next;
					play();
				} else {
					stopPlayer();
				}
			}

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

			@Override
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
			public void onMediaMetadataChanged(@NonNull final a6.MediaMetadata mediaMetadata) {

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

			public void onPlaylistMetadataChanged(@NonNull final a6.MediaMetadata mediaMetadata) {

			}

			@Override
			@Deprecated
			public void onCues(@NonNull final List cues) {

			}

			public void onTrackSelectionParametersChanged(@NonNull final TrackSelectionParameters trackSelectionParameters) {

			}
		});
	}

	private void createChannel(x_2 builder) {
		// Notification channels exist only on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannels.init();
			final NotificationChannel channel = NotificationChannels.newChannel();
			NotificationChannels.configure(channel);
			notificationManager.createNotificationChannel(channel);
			builder.o = "Player";
		}
	}

	/**
	 * @param context Calling context.
	 * @param command Intent command to send.
	 * @return PendingIntent formed command.
	 */
	public static PendingIntent getActionIntent(Context context, String command) {
		final Intent intent = new Intent(command);
		// Request code 1 is shared by all actions. The intents differ by action, so
		// FLAG_UPDATE_CURRENT does not merge them. FLAG_IMMUTABLE is added only on API 23 and
		// later.
		return PendingIntent.getBroadcast(context, 1, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT
																																																						| PendingIntent.FLAG_IMMUTABLE :
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * @return Returns a pending intent with a flag to open the main activity.
	 */
	private PendingIntent getClickIntent() {
		// Returns null once the player is released, which leaves the notification without a tap
		// action.
		if (player == null) return null;
		final Intent intent = new Intent(this, MainActivity.class);
		// REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("notification", true);
		intent.putExtra("playing", ((ExoPlayerImpl) player).q());
		return PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT
																																																			| PendingIntent.FLAG_IMMUTABLE :
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void forward30Sec() {
		try {
			// Seeks 30000 ms ahead of the current position, for example from 45000 to 75000.
			onPositionChanged((int) (((ExoPlayerImpl) player).l() + 30000L));
		} catch (Exception e) {
			Log.e(TAG, "forward30Sec: Failed to forward 30 seconds because " + e.getLocalizedMessage());
		}
	}

	/**
	 * Load large bitmap - this helps display the notification image.
	 */
	private void getLargeArt() {
		final RequestManager requestManager = Glide.b(this).f(this);
		final RequestBuilder requestBuilder = new RequestBuilder(requestManager.a, requestManager, Bitmap.class, requestManager.b)
			.r(RequestManager.k)
			.w(radio.getThumb() != null ?
							radio.getThumb() :
							Integer.valueOf(R.drawable.ic_baseline_radio_24))
			.q(new RequestListener<Bitmap>() {

				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model,
																		Target<Bitmap> target,
																		boolean isFirstResource) {
					return false;
				}

				@Override
				public boolean onResourceReady(@NonNull Bitmap resource,
																			 @NonNull Object model,
																			 Target<Bitmap> target,
																			 @NonNull DataSource dataSource,
																			 boolean isFirstResource) {
					thumb = resource;
					// Glide may deliver the bitmap off the main thread, so the notification is
					// rebuilt on the main looper. The player check skips it if the service stopped
					// meanwhile.
					new Handler(Looper.getMainLooper()).post(() -> {
						if (player != null) {
							showNotification(((ExoPlayerImpl) player).r());
						}
					});
					return false;
				}
			});
		// Load the bitmap into a future target
		final RequestFutureTarget target = new RequestFutureTarget();
		requestBuilder.v(target, target, requestBuilder, pe.i_2.h);
	}

	/**
	 * @param httpDataSourceFactory Data Source Factory
	 * @param url                   Url to play
	 * @return Constructed MediaSource object to play
	 */
	private MediaSource getMediaSource(u7.k_2 httpDataSourceFactory, String url) {
		final u0_2 mediaItemBuilder = new u0_2();
		mediaItemBuilder.b = Uri.parse(url);
		final MediaItem mediaItem = mediaItemBuilder.a();
		final LocalConfiguration localConfiguration = mediaItem.b;
		// Only URLs ending in "m3u8" take the HLS path. Everything else is loaded as a progressive
		// stream.
		if (url.endsWith("m3u8")) {
			final HlsMediaSource$Factory factory = new HlsMediaSource$Factory(httpDataSourceFactory);
			HlsPlaylistParserFactory playlistParserFactory = factory.c;
			final List streamKeys = localConfiguration.d;
			// A non-empty stream-key list replaces the playlist parser factory. Otherwise the
			// factory's own parser is used.
			if (!streamKeys.isEmpty()) {
				playlistParserFactory = new bi.j_2(13, factory.c, streamKeys);
			}
			final DrmSessionManager drmSessionManager = factory.f.i(mediaItem);
			return new HlsMediaSource(mediaItem, factory.a, factory.b, factory.e, drmSessionManager, factory.g,
					new DefaultHlsPlaylistTracker(factory.a, factory.g, playlistParserFactory),
					factory.j, factory.h, factory.i);
		}
		final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
		final com.brisania.radio.android.ui.purchase.b_2 extractorFactory =
				new com.brisania.radio.android.ui.purchase.b_2(extractorsFactory, 2);
		final g_2 drmSessionManagerProvider = new g_2(4);
		final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
		final DrmSessionManager drmSessionManager = drmSessionManagerProvider.i(mediaItem);
		return new ProgressiveMediaSource(mediaItem, httpDataSourceFactory, extractorFactory, drmSessionManager,
				loadErrorHandlingPolicy, 1048576);
	}

	/**
	 * @param action Handles intervention behavior.
	 */
	private void handleAction(String action) {
		// A null or unknown action does nothing.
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
		final u7.s_2 bandwidthMeterBuilder = new u7.s_2(this);
		final DefaultBandwidthMeter bandwidthMeter =
				new DefaultBandwidthMeter(
						bandwidthMeterBuilder.a, bandwidthMeterBuilder.b,
						bandwidthMeterBuilder.c, bandwidthMeterBuilder.d,
						bandwidthMeterBuilder.e);
		final u4.i_2 trackSelectionFactory = new u4.i_2();
		final DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
		final DefaultAllocator allocator = new DefaultAllocator();
		// Validate the buffer durations before creating the load control
		DefaultLoadControl.a(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, 0, "bufferForPlaybackMs", "0");
		DefaultLoadControl.a(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, 0,
				"bufferForPlaybackAfterRebufferMs", "0");
		// Each check requires its first value to be at least its second: minimum buffer at least
		// the playback thresholds, and maximum at least minimum. With 180000 and 380000, playback
		// keeps 3 minutes to 6 min 20 s of audio buffered.
		DefaultLoadControl.a(DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
				"minBufferMs", "bufferForPlaybackMs");
		DefaultLoadControl.a(DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
				"minBufferMs", "bufferForPlaybackAfterRebufferMs");
		DefaultLoadControl.a(DEFAULT_MAX_BUFFER_MS, DEFAULT_MIN_BUFFER_MS, "maxBufferMs", "minBufferMs");
		final DefaultLoadControl loadControl = new DefaultLoadControl(allocator,
				DEFAULT_MIN_BUFFER_MS,
				DEFAULT_MAX_BUFFER_MS,
				DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
				DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
				true);
		final u playerBuilder = new u(this);
		dh.v_2.r(!playerBuilder.t);
		playerBuilder.g = () -> bandwidthMeter;
		dh.v_2.r(!playerBuilder.t);
		playerBuilder.f = () -> loadControl;
		dh.v_2.r(!playerBuilder.t);
		playerBuilder.e = () -> trackSelector;
		dh.v_2.r(!playerBuilder.t);
		playerBuilder.t = true;
		return new ExoPlayerImpl(playerBuilder);
	}

	/**
	 * @param throwable Error raised while resolving the playable url
	 */
	private void handleUrlError(Throwable throwable) throws Throwable {
		Log.e(TAG, "loadPlayableUrl: Failed to load playable url because " + throwable.getLocalizedMessage());

		// The next radio is tried first. The error is reported to listeners only when the queue is
		// exhausted.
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
		super.onCreate();
		// Set up the image loader, filling in defaults for missing options
		final bd.d_2 imageLoaderConfigBuilder = new bd.d_2(this);
		if (imageLoaderConfigBuilder.b == null) {
			imageLoaderConfigBuilder.b = t4.l_2.j();
		}
		if (imageLoaderConfigBuilder.c == null) {
			imageLoaderConfigBuilder.c = t4.l_2.j();
		}
		final Context configContext = imageLoaderConfigBuilder.a;
		if (imageLoaderConfigBuilder.e == null) {
			if (imageLoaderConfigBuilder.f == null) {
				imageLoaderConfigBuilder.f = new com.facebook.internal.j0_2(28);
			}
			final File cacheDir = dh.v_2.G(configContext, false);
			final File imageCacheDir = new File(cacheDir, "uil-images");
			if (!imageCacheDir.exists()) {
				imageCacheDir.mkdir();
			}
			imageLoaderConfigBuilder.e = new zc.a_2(dh.v_2.G(configContext, true), imageLoaderConfigBuilder.f);
		}
		if (imageLoaderConfigBuilder.d == null) {
			final ActivityManager activityManager =
					(ActivityManager) configContext.getSystemService(Context.ACTIVITY_SERVICE);
			int memoryClass = activityManager.getMemoryClass();
			if ((configContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
				memoryClass = activityManager.getLargeMemoryClass();
			}
			// The memory cache gets one eighth of the app's memory class in bytes. For example,
			// 256 MB gives 256 * 1048576 / 8 = 33554432 bytes (32 MiB). The large class is used
			// when the app declares largeHeap.
			imageLoaderConfigBuilder.d = new g.k_2(memoryClass * 1048576 / 8, 11);
		}
		if (imageLoaderConfigBuilder.g == null) {
			imageLoaderConfigBuilder.g = new y0.b_2(configContext);
		}
		if (imageLoaderConfigBuilder.h == null) {
			imageLoaderConfigBuilder.h = new com.google.android.gms.internal.ads.s0_2(3, false);
		}
		if (imageLoaderConfigBuilder.i == null) {
			imageLoaderConfigBuilder.i = new bd.b_2(new bd.b_2());
		}
		final s4.a_2 imageLoaderConfig = new s4.a_2(imageLoaderConfigBuilder);
		// Double-checked lazy creation: the shared instance is built once even if several threads
		// get here together.
		if (bd.c_2.b == null) {
			synchronized (bd.c_2.class) {
				if (bd.c_2.b == null) {
					bd.c_2.b = new bd.c_2();
				}
			}
		}
		bd.c_2.b.a(imageLoaderConfig);
		playerState = PlayerState.getInstance(this);
		notificationManager =
				(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		player = initPlayer();
		addPlayerListeners();
		audioFocusManager = new AudioFocusManager(this);
		playerEventManager = new PlayerEventManager();
		SleepTimer.getInstance().addListener(this);
		// NoOpCacheEvictor never evicts by size, so entries stay until the cache is released in
		// stopPlayer.
		cache = new SimpleCache(getCacheDir(), new NoOpCacheEvictor(),
				new com.appodeal.ads.services.stack_analytics.event_service.b_2(this, 1));
		playerQueue = new PlayerQueue(this);
		playerEventReceiver = new PlayerEventReceiver(null, this);
		// Registered last, so incoming commands find the player, queue and managers already set.
		playerEventReceiver.startListening(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started-only service: binding is not supported.
		return null;
	}

	@Override
	public void onDestroy() {
		// Skips the teardown when stopPlayer has already run, since it sets player to null.
		if (player != null) stopPlayer();
		if (playerEventReceiver != null) {
			playerEventReceiver.stopListening(this);
		}
		super.onDestroy();
	}

	@Override
	public void onFinish() {
		// The sleep timer's finish is only reported to listeners here; this method does not stop
		// the player itself.
		playerEventManager.stopPlayer();
	}

	@Override
	public void onPositionChanged(int progress) {
		// -1 means no seek was requested and is ignored. Any other value is a position in
		// milliseconds within the current item.
		if (progress == -1) return;
		try {
			((BasePlayer) player).b(((ExoPlayerImpl) player).k(), progress);
		} catch (Exception e) {
			Log.e(TAG, "onPositionChanged: Failed to see player because " + e.getLocalizedMessage());
		}

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final String action = intent.getAction();
		final Radio current = playerQueue.current();

		// A different current radio in the queue cancels any pending lookup and sets
		// shouldRestart, so the next start_player loads the new stream instead of resuming the old
		// one. A null current leaves everything unchanged.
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
		SleepTimer.getInstance().startTimer(minutes);
	}

	@Override
	public void onStopTimer() {
		SleepTimer.getInstance().stop();
		playerEventManager.stopTimer();
	}

	@Override
	public void onUpdate(long minutes) {
		playerEventManager.updateTime(minutes);
	}

	@Override
	public void pausePlayer() {
		// Stopped is cleared so the paused state is not reported as stopped.
		playerState.setStopped(false);
		playerState.setPlaying(false);
		((ExoPlayerImpl) player).C(false);
		playerEventManager.playerPaused();
		showPauseNotification();
	}

	public boolean shouldPlay() {
		// Any failure, including a released player, reads as not playing.
		try {
			return ((ExoPlayerImpl) player).q();
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void rewind30Sec() {
		try {
			// Seeks 10000 ms back from the current position, for example from 45000 to 35000.
			onPositionChanged((int) (((ExoPlayerImpl) player).l() - 10000L));
		} catch (Exception e) {
			Log.e(TAG, "rewind30Sec: Failed to rewind 30 seconds because " + e.getLocalizedMessage());
		}
	}

	@Override
	public void skipBack() {
		// At the start of the queue nothing changes and the current stream keeps playing.
		final Radio radio = playerQueue.previous();
		if (radio != null) {
			this.radio = radio;
			play();
		}
	}

	@Override
	public void skipForward() {
		// At the end of the queue nothing changes and the current stream keeps playing.
		final Radio radio = playerQueue.next();
		if (radio != null) {
			this.radio = radio;
			play();
		}
	}

	@Override
	public void startPlayer() {
		try {
			// shouldRestart is cleared before play() so a restart happens once per radio change.
			// Later starts only resume.
			if (shouldRestart) {
				shouldRestart = false;
				play();
			} else {
				((ExoPlayerImpl) player).C(true);
				playerState.setStopped(false);
				playerState.setPlaying(true);
				showPlayingNotification();
			}
		} catch (Exception e) {
			// If resuming throws, playback falls back to a full reload, but only when a radio is
			// known.
			if (radio != null) play();
		}
	}


	/**
	 * Pause/stop the player and then all the service
	 */
	@Override
	public void stopPlayer() {
		// Steps run in a fixed order. The pending URL lookup is cancelled first so its callback
		// cannot start playback on a player that is being torn down.
		try {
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
			// The event receiver is unregistered here, and again in onDestroy only if it is still
			// set.
			playerEventReceiver.stopListening(this);
			((ExoPlayerImpl) player).E();
			((ExoPlayerImpl) player).y();
			((SimpleCache) cache).d();
			audioFocusManager.abandon();
			SleepTimer.getInstance().removeListener(this);
			if (mediaSession != null) {
				mediaSession.c();
			}
			if (mediaSessionConnector != null) {
				mediaSessionConnector.d(null);
			}
			mediaSessionConnector = null;
			mediaSession = null;
			// References are cleared so later calls see a stopped service. showPauseNotification
			// and getClickIntent check player for null, and shouldPlay turns the failure into
			// false.
			player = null;
			cache = null;
			audioFocusManager = null;
			radio = null;
		} catch (Exception e) {
			Log.e(TAG, "stopPlayer: i am crashing because " + e.getLocalizedMessage());
		} finally {
			// This runs even if a step above throws, so the service always leaves the foreground,
			// stops itself and reports the stop.
			stopForeground(true);
			stopSelf();
			playerEventManager.playerStopped();
		}
	}

	/**
	 * @param url Radio stream url.
	 */
	private void play(final String url) {
		if (urlDis != null) urlDis.dispose();
		String versionName = "?";
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		// When the package lookup fails, the version part of the user agent stays "?".
		final String userAgent = "Radio/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
				+ ") ExoPlayerLib/2.18.6";
		final u7.v_2 httpDataSourceFactory = new u7.v_2();
		httpDataSourceFactory.f = true;
		httpDataSourceFactory.b = userAgent;
		httpDataSourceFactory.e = true;
		final MediaSource mediaSource =
				getMediaSource(new e1_2(this, httpDataSourceFactory), url);

		// Builds a one-item playlist from the new source and swaps it in place of whatever the
		// player held, rather than appending to it.
		final ExoPlayerImpl exoplayerInstance = (ExoPlayerImpl) player;
		exoplayerInstance.K();
		final List<MediaSource> mediaSources = Collections.singletonList(mediaSource);
		// Replace the current playlist with the new media source
		exoplayerInstance.K();
		exoplayerInstance.K();
		exoplayerInstance.o();
		exoplayerInstance.l();
		exoplayerInstance.G++;
		// Every earlier entry is removed first, so the new source always ends up at index 0 and is
		// the only item.
		final List<g0_2> snapshots = exoplayerInstance.o;
		if (!snapshots.isEmpty()) {
			exoplayerInstance.A(snapshots.size());
		}
		final List<MediaSourceHolder> holders = new ArrayList<>();
		for (int i = 0; i < mediaSources.size(); i++) {
			final MediaSourceHolder holder = new MediaSourceHolder(mediaSources.get(i), exoplayerInstance.p);
			holders.add(holder);
			snapshots.add(i, new g0_2(holder.a.o, holder.b));
		}
		exoplayerInstance.L = exoplayerInstance.L.a(holders.size());
		final PlaylistTimeline timeline = new PlaylistTimeline(snapshots, exoplayerInstance.L);
		final boolean timelineEmpty = timeline.p();
		final int windowCount = timeline.d;
		if (!timelineEmpty && -1 >= windowCount) {
			throw new IllegalSeekPositionException();
		}
		// The start window is resolved against the new timeline. An empty timeline yields -1, and
		// then the state is left as the player reports it.
		final int startWindowIndex = timeline.a(exoplayerInstance.F);
		final PlaybackInfo playbackInfo = exoplayerInstance.v(exoplayerInstance.b0, timeline,
				exoplayerInstance.w(timeline, startWindowIndex, -9223372036854775807L));
		int playbackState = playbackInfo.e;
		// A valid start index with a non-idle player means the new item has to load, so the state
		// becomes BUFFERING. An index past the window count means there is nothing left to play,
		// so it becomes ENDED.
		if (startWindowIndex != -1 && playbackState != Player.STATE_IDLE) {
			if (!timeline.p() && startWindowIndex < windowCount) {
				playbackState = Player.STATE_BUFFERING;
			} else {
				playbackState = Player.STATE_ENDED;
			}
		}
		final PlaybackInfo newPlaybackInfo = playbackInfo.f(playbackState);
		// -9223372036854775807L is Long.MIN_VALUE + 1, the library's unset-time value, so no
		// explicit start position is requested.
		final long startPositionUs = Util.E(-9223372036854775807L);
		exoplayerInstance.k.h.a(17,
				new MediaSourceListUpdateMessage(holders, exoplayerInstance.L, startWindowIndex, startPositionUs)).a();
		exoplayerInstance.I(newPlaybackInfo, 0, 1, false,
				!exoplayerInstance.b0.b.a.equals(newPlaybackInfo.b.a) && !exoplayerInstance.b0.a.p(), 4,
				exoplayerInstance.m(newPlaybackInfo), -1);
		((ExoPlayerImpl) this.player).x();
		((ExoPlayerImpl) this.player).C(true);
		// Artwork is fetched again for every new stream, so the notification image follows the
		// current radio.
		getLargeArt();
	}

	private void play() {
		try {
			((ExoPlayerImpl) player).E();
		} catch (Exception e) {
			Log.e(TAG, "play: error stopping player because " + e.getLocalizedMessage());
		}
		playerEventManager.playerBuffering();
		playerState.setRadio(radio);
		// This must run before the next line: mediaSessionConnector is created only inside
		// setUpMediaSession, and the notifications read mediaSession.
		setUpMediaSession();
		mediaSessionConnector.d(player);
		audioFocusManager.requestFocus();
		// The buffering notification is posted before the URL lookup starts, so the service is in
		// the foreground while a slow lookup runs.
		showNotification(Player.STATE_BUFFERING);
		loadPlayableUrl();
	}

	private void setUpMediaSession() {
		// The session is created once and reused across streams until stopPlayer clears it.
		if (mediaSession != null) return;
		final PendingIntent mbrIntent =
				PendingIntent
						.getBroadcast(this, 0, new Intent(Intent.ACTION_MEDIA_BUTTON),
								Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT
																																| PendingIntent.FLAG_IMMUTABLE :
										PendingIntent.FLAG_UPDATE_CURRENT);
		mediaSession = new MediaSessionCompat(this, mbrIntent);
		mediaSessionConnector = new MediaSessionConnector(mediaSession);
		MediaMetadata metadata =
				new MediaMetadata.Builder()
						.putLong(android.media.MediaMetadata.METADATA_KEY_DURATION, -1L)
						.build();
		mediaSession.e(MediaMetadataCompat.a(metadata));
		mediaSession.d(new MediaSessionCompat.Callback() {
			@Override
			public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
				KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
				if (event != null) {
					// Only key-down events act, so one press (down plus up) triggers a single
					// action. Up events return false.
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
				// Keys not matched above, and intents without a key event, fall back to the
				// default session handling.
				return super.onMediaButtonEvent(mediaButtonEvent);
			}

			// Seek requests from the media session are ignored.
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
		// The post time is fixed at the first notification, so rebuilding for a new state keeps
		// the same timestamp. Id 1 makes each build replace the previous one.
		if (mNotificationPostTime == 0) {
			mNotificationPostTime = System.currentTimeMillis();
		}
		MusicWidget.update(this, radio);
		final x_2 builder = new x_2(this, "Player");
		builder.q.icon = R.drawable.ic_stat_radio;
		builder.g = getClickIntent();
		builder.e = x_2.d(getString(R.string.player_loading));
		builder.f = x_2.d(getString(R.string.player_buffering));
		builder.q.when = mNotificationPostTime;
		if (thumb != null) {
			builder.e(thumb);
		}
		createChannel(builder);
		builder.n = 1;
		MediaStyle mediaStyle = new MediaStyle();
		mediaStyle.c = mediaSession.a.b;
		builder.f(mediaStyle);
		final Notification notification = builder.b();
		startForeground(1, notification);
	}

	/**
	 * Shows notification based on a specified state
	 *
	 * @param state Buffers, Playing, Paused, Stopped
	 */
	private void showNotification(int state) {
		switch (state) {
			case Player.STATE_BUFFERING:
				playerState.setBuffering(true);
				playerEventManager.playerBuffering();
				showBufferingNotification();
				break;
			case Player.STATE_READY:
				// READY counts as started only when the player is set to play, the same check
				// shouldPlay makes. A paused READY posts nothing here.
				if (((ExoPlayerImpl) player).q()) {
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
		// Nothing is posted once the service has stopped, so a late state change cannot bring the
		// notification back.
		if (player == null) return;
		if (radio == null) return;
		MusicWidget.update(this, radio);
		if (mNotificationPostTime == 0) {
			mNotificationPostTime = System.currentTimeMillis();
		}
		final x_2 builder =
				new x_2(this, "Player");
		builder.q.icon = R.drawable.ic_stat_radio;
		builder.g = getClickIntent();
		builder.e = x_2.d(getString(R.string.player_paused));
		builder.f = x_2.d(radio.getName());
		builder.a(R.drawable.ic_play_notification, "Play", getActionIntent(this, "start_player"));
		builder.a(R.drawable.ic_close_white_24dp, "Close", getActionIntent(this, "stop_player"));
		builder.q.when = mNotificationPostTime;
		if (thumb != null) {
			builder.e(thumb);
		}
		createChannel(builder);
		builder.n = 1;
		MediaStyle mediaStyle = new MediaStyle();
		mediaStyle.c = mediaSession.a.b;
		// Indices 0 and 1 follow the order in which the two actions are added above, so reordering
		// those calls changes which buttons the compact view shows.
		mediaStyle.b = new int[] {0, 1};
		builder.f(mediaStyle);
		final Notification notification = builder.b();
		startForeground(1, notification);
	}

	/**
	 * Manage states when playing.
	 */
	private void showPlayingNotification() {
		// radio must be non-null here, because its name fills both the title and the text.
		playerState.setStopped(false);
		playerState.setPlaying(true);
		MusicWidget.update(this, radio);
		if (mNotificationPostTime == 0) {
			mNotificationPostTime = System.currentTimeMillis();
		}
		final x_2 builder = new x_2(this, "Player");
		builder.q.icon = R.drawable.ic_stat_radio;
		builder.g = getClickIntent();
		builder.e = x_2.d(radio.getName());
		builder.f = x_2.d(radio.getName());
		builder.a(R.drawable.ic_pause_notification, "Pause", getActionIntent(this, "pause_player"));
		builder.a(R.drawable.ic_close_white_24dp, "Close", getActionIntent(this, "stop_player"));
		builder.q.when = mNotificationPostTime;
		if (thumb != null) {
			builder.e(thumb);
		}
		createChannel(builder);
		builder.n = 1;

		MediaStyle mediaStyle = new MediaStyle();
		mediaStyle.c = mediaSession.a.b;
		mediaStyle.b = new int[] {0, 1};
		builder.f(mediaStyle);
		final Notification notification = builder.b();
		startForeground(1, notification);
	}

	/**
	 * Retrieves playable url if needed for the stream.
	 */
	private void loadPlayableUrl() {
		Single<String> urlObservable = null;
		final String url = radio.getUrl();
		// Playlist (.pls) URLs and podcast URLs not ending in "mp3" are resolved to a playable URL
		// off the main thread. Every other URL is played as given. The suffix checks are
		// case-sensitive.
		if (url.endsWith("pls")) {
			urlObservable =
					PlaylistFileParser.playableUrl(url).subscribeOn(Schedulers.io());
		} else if (radio.isPodcast() && !url.endsWith("mp3")) {
			urlObservable =
					Single.create(new com.brisania.radio.android.player.parser.a_2(url, 3))
							.subscribeOn(Schedulers.io());
		}
		if (urlObservable == null) {
			play(url);
		} else {
			// The result is delivered on the main thread, where play(String) touches the player.
			// Failures go to handleUrlError. urlDis is kept so a later play or stop can cancel the
			// lookup.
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
		// Each READY state replaces the ticker, so at most one executor posts updates. The first
		// tick fires at once, then every 1 second.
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
		try {
			// No update is sent while the player is released or not set to play. Positions are
			// sent as int milliseconds.
			if (player == null || !((ExoPlayerImpl) player).q()) return;
			if (playerEventManager != null)
				playerEventManager.updatePlayerTime((int) ((ExoPlayerImpl) player).l(),
						(int) ((ExoPlayerImpl) player).p());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * execute UI update on main thread
	 */
	private void postTimeUpdate() {
		try {
			// The tick only posts work to the main looper. The player is read on the main thread,
			// never on the executor thread.
			mainHandler.post(this::updatePlayerTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
