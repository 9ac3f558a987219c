/*
 * Item touch callback that lets rows be dragged up or down but not swiped. As the drag crosses
 * each row, it swaps neighbours in the fragment's track list.
 */
package app.ui.channels;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public class ReorderCallback extends ItemTouchHelper.Callback {

    public final TrackListFragment fragment;

    public ReorderCallback(TrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int targetPosition = target.getAdapterPosition();
        int sourcePosition = viewHolder.getAdapterPosition();

        // When either holder has no adapter position (-1), the list is left untouched but the move
        // is still reported as handled.
        if (targetPosition == -1 || sourcePosition == -1) {
            return true;
        }
        // Swap items
        if (targetPosition != sourcePosition) {
            // This is a swap, not a remove and insert. For adjacent positions such as 2 and 3, it
            // matches the single-step move that notifyItemMoved reports.
            Collections.swap(fragment.tracks, sourcePosition, targetPosition);
            fragment.adapter.setItems(fragment.tracks, false);
            if (fragment.adapter != null) {
                fragment.adapter.notifyItemMoved(sourcePosition, targetPosition);
            }
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // No action for this implementation
    }
}
