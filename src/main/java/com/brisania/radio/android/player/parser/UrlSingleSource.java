package com.brisania.radio.android.player.parser;

import callbacks.EmitterListener;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.nio.charset.Charset;

import metadata.MetadataFetcher;

/**
 * A Single source reading the url, whose behaviour depends on mode.
 */
public final class UrlSingleSource implements SingleOnSubscribe {
    public final String url;
    public final int mode;
    public UrlSingleSource(String url, int mode) {
        this.url = url;
        this.mode = mode;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        int mode = this.mode;
        String url = this.url;
        // mode 0 resolves a playlist, any other mode reads the url with an ISO-8859-7 fetcher
        switch (mode) {
            case 0:
                PlaylistFileParser.subscribePlaylist(url, emitter);
                break;
            // Every non-zero mode takes this branch. The fetcher reports its result through an
            // EmitterListener bound to this emitter.
            default:
                Charset charset = Charset.forName("ISO-8859-7");
                MetadataFetcher urlFetcher = new MetadataFetcher(null, charset, null, null);
                urlFetcher.listener = new EmitterListener(emitter);
                // The cancellable is registered before the fetch is submitted, so disposing the
                // Single at any point after this reaches the fetcher.
                emitter.setCancellable(urlFetcher::cancel);
                urlFetcher.execute(url);
        }

    }
}
