/*
 * Declares what a media source offers: adding and removing event, DRM and source listeners,
 * preparing and releasing the source, exposing its timeline and media item, and creating,
 * disabling and releasing periods from an id, a buffer allocator and a start position.
 */
package app.core;

import android.os.Handler;

public interface MediaSource {
    void addDrmEventListener(Handler handler, DrmEventListener listener);

    void addEventListener(Handler handler, SourceEventListener listener);

    void addSourceListener(SourceCaller caller, TransferObserver transferObserver);

    SourcePeriod createPeriod(SourcePeriodId id, BufferAllocator allocator, long positionUs);

    void disablePeriod(SourcePeriod period);

    MediaItemData getMediaItem();

    MediaTimeline getTimeline();

    boolean isSingleWindow();

    void prepareSource(SourceCaller caller);

    void releasePeriod(SourceCaller caller);

    void setTransferListener(DrmEventListener listener);

    void removeEventListener(SourceEventListener listener);

    void releaseSource();

    void  removeSourceListener(SourceCaller caller);
}
