package com.brisania.radio.android.player.parser;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.io.TextStreamsKt;

public final class PlaylistFileParser {

    /**
     * Suscribes to a playlist url and emits the first file
     *
     * @param playlistUrl The url with the playlist
     * @return single that emits the first playable track in the playlist
     */
    public static Single<String> playableUrl(final String playlistUrl) {
        // Mode 0 makes UrlSingleSource resolve a playlist, which ends up in subscribePlaylist
        // below.
        return Single.create(new UrlSingleSource(playlistUrl, 0));
    }

    /**
     * Reads the playlist at the given url and emits its first file, or an error.
     */
    public static void subscribePlaylist(String playlistUrl, SingleEmitter emitter) {
        try {
            URL url = new URL(playlistUrl);
            Playlist playlist =
                    PlaylistParser.parse(new String(TextStreamsKt.readBytes(url), StandardCharsets.UTF_8));
            // A null playlist, a null track list and an empty list all end in the same
            // IllegalArgumentException, never in a success.
            if (playlist != null && playlist.getTracks() != null
                    && playlist.getTracks().size() > 0) {
                if (!emitter.isDisposed()) {
                    // Only the first track's file is emitted. Later tracks are ignored.
                    emitter.onSuccess(playlist.getTracks().get(0).getFile());
                }
            } else {
                if (!emitter.isDisposed()) {
                    emitter.onError(new IllegalArgumentException(
                            "no file found in playlist for " + playlistUrl));
                }
            }
        } catch (Exception e) {
            // Any failure in building the URL, reading it or parsing it goes to the emitter.
            // Nothing is emitted once the subscriber has disposed.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    private PlaylistFileParser() {
        // not intended to be instantiated / Utils
    }
}
