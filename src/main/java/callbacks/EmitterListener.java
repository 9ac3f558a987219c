package callbacks;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.List;

import metadata.MetadataFetcher;

/**
 * Ends a podcast lookup: emits the first feed item's audio enclosure URL, or an error when the feed
 * has none or could not be read. Nothing is emitted once the subscriber has disposed.
 */
public final class EmitterListener implements MetadataFetcher.OnTaskCompleted {

    public final SingleEmitter<String> emitter;

    public EmitterListener(SingleEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onTaskCompleted(List<MetadataFetcher.Article> articles) {
        for (MetadataFetcher.Article article : articles) {
            if (article.getAudio() != null) {
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(article.getAudio());
                }
                return;
            }
        }
        onError(new IllegalArgumentException("no audio enclosure found in feed"));
    }

    @Override
    public void onError(Exception e) {
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }
}
