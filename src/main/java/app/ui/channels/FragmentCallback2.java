/*
 * Single-method callback that receives a TrackListFragment.
 */
package app.ui.channels;

public interface FragmentCallback2 {
    void accept(TrackListFragment o);
}
