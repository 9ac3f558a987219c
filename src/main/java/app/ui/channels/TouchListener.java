/*
 * Starts a drag as soon as a finger goes down on a row's handle, for either a channel row or a
 * reorder row; which one depends on the constructor that set type. Both branches return false, so
 * the touch still reaches the view and the item touch helper.
 */
package app.ui.channels;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.ui.common.TabTitleProvider;
import filter.FilterType;
import reorder.ReorderHolder;

public final class TouchListener implements View.OnTouchListener {
    public final int type;

    public final Object target;

    public TouchListener(LinearChannelHolder holder) {
        this.type = 0;
        this.target = holder;
    }

    public TouchListener(ReorderHolder holder) {
        this.type = 1;
        this.target = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.type) {
            case 0: {
                LinearChannelHolder channelHolder = (LinearChannelHolder) this.target;

                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    LinearChannelHolder.DragListener listener = channelHolder.dragListener;
                    if (listener != null) {
                        // Dragging starts only under the MIX filter and only if the fragment has
                        // an item touch helper. The cast requires the drag listener to be a
                        // FragmentCallback.
                        TrackListFragment fragment = ((FragmentCallback)listener).fragment;
                        if (fragment.filterType == FilterType.MIX) {
                            ItemTouchHelper helper = fragment.itemTouchHelper;
                            if (helper != null) {
                                helper.startDrag(channelHolder);
                            }
                        }
                    }
                }
                return false;
            }
            default: {
                ReorderHolder holder = (ReorderHolder) this.target;

                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Here the helper is read from the target of the holder's owner, and no filter
                    // check applies.
                    ItemTouchHelper helper = (ItemTouchHelper) ((TabTitleProvider) holder.owner).target;
                    helper.startDrag(holder);
                }
                return false;
            }
        }
    }
}
