/*
 * Predicate that keeps an enabled MediaTrack only when its category id matches none of three
 * stored ids.
 */
package app.radio.browse;

import app.model.MediaTrack;

public final class ExcludeIdsFilter implements kc.f_2 {

    public final long categoryMode;
    public final long videoMode;
    public final long blurProp;

    public ExcludeIdsFilter(long categoryMode, long videoMode, long blurProp) {
        this.categoryMode = categoryMode;
        this.videoMode = videoMode;
        this.blurProp = blurProp;
    }

    @Override
    public final boolean test(Object object) {

        long categoryMode = this.categoryMode;
        long videoMode = this.videoMode;
        long blurProp = this.blurProp;
        MediaTrack item = (MediaTrack) object;

        // All four conditions must hold. For example, with ids 1, 2 and 3, an enabled track in
        // category 4 passes, while a track in category 2 or any disabled track fails.
        return item.isEnabled()
                && item.getCategoryId() != categoryMode
                && item.getCategoryId() != videoMode
                && item.getCategoryId() != blurProp;

    }
}
