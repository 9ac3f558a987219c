/*
 * Keeps track of which radio is playing and tells each holder whether its row is that radio before
 * the normal bind runs. When the playing radio changes, only the old row and the new row are
 * redrawn.
 */
package com.brisania.radio.android.ui.hourly;

import com.brisania.radio.android.base.BaseRecyclerAdapter;
import com.brisania.radio.api.domain.Radio;

import java.util.List;

public abstract class RadioAdapter<VH extends RadioViewHolder> extends BaseRecyclerAdapter<Radio, VH> {
    private Radio playing;

    public RadioAdapter(List<Radio> items, Radio playing) {
        super(items);
        this.playing = playing;
    }

    public void updatePlaying(Radio playing) {
        List<Radio> radioList = getItems();
        int oldPosition;
        // The old index must be found before the field is replaced. For example, if playback moves
        // from index 2 to index 5, rows 5 and 2 are both notified, and a radio missing from the
        // list (index -1) is skipped.
        if (this.playing != null) {
            oldPosition = radioList.indexOf(this.playing);
        } else {
            oldPosition = -1;
        }
        this.playing = playing;
        int position = radioList.indexOf(this.playing);
        if (position > -1) {
            notifyItemChanged(position);
        }
        if (oldPosition > -1) {
            notifyItemChanged(oldPosition);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Row lookup uses indexOf, which relies on equals, while this check compares radioId. The
        // playing flag is set before super binds, because bind reads isPlaying().
        holder.setPlaying(playing != null &&
                playing.getRadioId() == items.get(position).getRadioId());
        super.onBindViewHolder(holder, position);
    }
}
