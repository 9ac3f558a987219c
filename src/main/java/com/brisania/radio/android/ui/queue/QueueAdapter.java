/*
 * Recycler adapter over a list of radios in which every view holder gets the same drag listener,
 * so pressing the move handle on any row can start a drag in the list.
 */
package com.brisania.radio.android.ui.queue;

import android.view.ViewGroup;

import com.brisania.radio.android.base.BaseRecyclerAdapter;
import com.brisania.radio.api.domain.Radio;

import java.util.List;

public class QueueAdapter extends BaseRecyclerAdapter<Radio, QueueViewHolder> {
    private final QueueViewHolder.StartDragListener dragListener;

    public QueueAdapter(List<Radio> list, QueueViewHolder.StartDragListener startDragListener) {
        super(list);
        this.dragListener = startDragListener;
    }

    @Override
    public QueueViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return QueueViewHolder.create(viewGroup, this.dragListener);
    }
}
