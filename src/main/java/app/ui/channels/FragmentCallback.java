/*
 * Passes list events on to the track list fragment. Loaded track lists go to its presenter
 * together with the fragment's current filter type, and item selections go to onTrackSelected. It
 * also acts as the drag listener whose fragment TouchListener reads.
 */
package app.ui.channels;

import app.ui.common.BaseListAdapter;
import events.ChangeListener;
import model.MediaTrack;

import java.util.List;

public final class FragmentCallback implements ChangeListener, BaseListAdapter.ItemSelectListener, LinearChannelHolder.DragListener {
    public final TrackListFragment fragment;
    public final int kind;

    public FragmentCallback(TrackListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // The value is cast to a raw List, so a value that is not a list throws ClassCastException
        // here.
        this.fragment.presenter.onTracksLoaded(
                (List) value,
                this.fragment.filterType
        );
    }

    @Override
    public void onItemSelected(Object track, int position) {
        switch (this.kind) {
            case 1:
                this.fragment.onTrackSelected((MediaTrack) track);
                return;
            default:
                this.fragment.onTrackSelected((MediaTrack) track);
                return;
        }
    }
}
