/*
 * Base list adapter for media tracks that marks the currently selected track as playing on each
 * bound holder. When the selection changes, it asks the list to redraw only the rows of the old
 * and new selections.
 */
package app.ui.channels;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import app.ui.common.BaseListAdapter;
import model.MediaTrack;

import java.util.Collections;
import java.util.List;

public abstract class ChannelAdapter<VH extends ChannelHolder> extends BaseListAdapter<MediaTrack, VH> {
    public MediaTrack selected;

    public ChannelAdapter(@NonNull List<MediaTrack> items, MediaTrack selected) {
        super(items);
        this.selected = selected;
    }

    @CallSuper
    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Rows are matched on getId rather than on the track object, and a null selection marks no
        // row as playing.
        holder.playing = selected != null && selected.getId() == items.get(position).getId();
        super.onBindViewHolder(holder, position);
    }

    public void setSelected(MediaTrack track) {
        // Rows are looked up here with indexOf, which uses equals, unlike the id check at bind. A
        // track not in the list gives -1, so that side is not refreshed.
        List<MediaTrack> oldItems = Collections.unmodifiableList(this.items);
        int oldIndex = selected != null ? oldItems.indexOf(selected) : -1;
        selected = track;
        int index = oldItems.indexOf(selected);

        if (index > -1) {
            notifyItemChanged(index);
        }

        if (oldIndex > -1) {
            notifyItemChanged(oldIndex);
        }
    }
}
