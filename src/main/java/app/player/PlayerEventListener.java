/*
 * Listens to player events for the service. Almost every callback just delegates to the interface
 * default. Two callbacks do real work: the playback-state callback and the error callback. When
 * the player becomes ready, any old ticker is replaced by a new single-thread executor, stored on
 * the service, that starts a position task every second. When the player ends or fails, the
 * listener moves to the next playlist track or stops playback.
 */
package app.player;

import com.brisania.radio.android.player.PlayerService;

import device.DeviceInfo;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import metadata.Metadata;

import model.MediaTrack;

import playback.MediaItem;
import playback.MediaMetadata;
import playback.PlaybackException;
import playback.PlaybackParameters;
import playback.Player;
import playback.Timeline;

import source.TrackGroupArray;

import trackselection.TrackSelectionArray;

import video.VideoSize;

public class PlayerEventListener implements Player.Listener {

    public final PlayerService service;

    public PlayerEventListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Delegates to the interface default. Every callback except onPlaybackStateChanged and
        // onPlayerError follows this pattern, so new behaviour means replacing the super call.
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(enabled);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                  Player.PositionInfo newPosition,
                  int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onVideoDimensionsChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Player.Listener.super.onVideoDimensionsChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        Player.Listener.super.onLoadingChanged(loading);
    }

    @Override
    public void onStaticMetadataChanged(List metadata) {
        Player.Listener.super.onStaticMetadataChanged(metadata);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // 3: ready, 4: ended
        if (state == 3) {
            // The previous ticker must be shut down first. Otherwise every ready transition, such
            // as one after buffering, would leave another executor broadcasting positions.
            if (service.positionExecutor != null) {
                // shutdownNow also interrupts a tick that is running right now.
                service.positionExecutor.shutdownNow();
            }
            // A new executor is created because a shut-down executor rejects any new tasks.
            service.positionExecutor = Executors.newSingleThreadScheduledExecutor();
            // The kind 0 task runs at once and then every second. It only posts a second-stage
            // task to the service handler, which reads and broadcasts the position.
            service.positionExecutor.scheduleAtFixedRate(
                    new PlayerPositionTask(service, 0),
                    0, 1, TimeUnit.SECONDS);
        } else if (state == 4) {
            // nextItem moves the stored playlist index forward. A null result means the current
            // track was the last one or no index was stored.
            MediaTrack m = service.playlist.nextItem();
            if (m != null) {
                service.currentTrack = m;
                service.playCurrentTrack();
            } else {
                service.stopPlayback();
            }
            // Returning here means the ended state itself is never passed to updatePlaybackState.
            return;
        }
        // Every state except ended reaches this line, including ready after its ticker restarts.
        // Any other state value is passed on unchanged.
        service.updatePlaybackState(state);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    /**
     * This combined callback for playWhenReady and state is left at its default; all state
     * handling is in onPlaybackStateChanged.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // An error is handled like the end of a track: after the stack trace is printed, the next
        // playlist track plays or playback stops, so the failing track is never retried here.
        error.printStackTrace();
        MediaTrack m = service.playlist.nextItem();
        if (m != null) {
            service.currentTrack = m;
            service.playCurrentTrack();
        } else {
            service.stopPlayback();
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.Listener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // Batched events are left at the default, so they add nothing beyond the individual
        // callbacks above.
        Player.Listener.super.onEvents(player, events);
    }
}
