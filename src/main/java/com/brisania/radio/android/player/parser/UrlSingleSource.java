package com.brisania.radio.android.player.parser;

import com.brisania.radio.api.domain.Radio;
import com.brisania.radio.api.provider.RadioProvider;
import com.facebook.appevents.g_2;
import com.facebook.internal.p_2;
import com.facebook.n_2;

import callbacks.EmitterListener;

import cancellation.FetcherCancellable;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Predicate;

import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import metadata.MetadataFetcher;

import app.tasks2.DispatchRunnable;

/**
 * One object serves three roles, all reading the same url: a Single source whose behaviour depends
 * on mode, a Predicate over Radio, and the p_2 callback.
 */
public final class UrlSingleSource implements SingleOnSubscribe, Predicate, p_2 {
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
                urlFetcher.listener = new EmitterListener(emitter, 24);
                // The cancellable is registered before the fetch is submitted, so disposing the
                // Single at any point after this reaches the fetcher.
                emitter.setCancellable(new FetcherCancellable(urlFetcher));
                // The executor is created only if the fetcher has none, and it is single-threaded,
                // so its fetches run one at a time.
                if (urlFetcher.executor == null) {
                    urlFetcher.executor = Executors.newSingleThreadExecutor();
                }
                ExecutorService executor = urlFetcher.executor;
                executor.submit(new DispatchRunnable(urlFetcher, url, 22));
        }

    }

    @Override
    public boolean test(Object object) {
        // The cast is unchecked, so an object that is not a Radio throws ClassCastException.
        return RadioProvider.matchesTypeName(this.url, (Radio) object);
    }
    @Override
    public final void e(boolean z) {
        String urlIconList = this.url;
        int i = n_2.a;
        // When z is false nothing happens. Exceptions from building e5.a_2 are swallowed.
        if (z) {
            try {
                e5.a_2 s = new e5.a_2(urlIconList);
                if (s.b != null && s.c != null) {
                    g_2.k(s.a, s.toString());
                    return;
                }
            } catch (Exception e) {
                return;
            }
        }
    }
}
