/*
 * Adapts the adapter's item-click and drag-start callbacks onto RadiosFragment's static handlers,
 * picking the handler by the kind given at construction.
 */
package com.brisania.radio.android.ui.hourly;

import com.brisania.radio.android.base.BaseRecyclerAdapter;
import com.brisania.radio.api.domain.Radio;

public final class RadioAdapterListener implements BaseRecyclerAdapter.OnItemClick, RadioLinearViewHolder.StartDragListener {
    public final RadiosFragment fragment;
    // 0: grid item click, 1: drag start, 2: linear item click
    public final int kind;

    public RadioAdapterListener(RadiosFragment radiosFragment, int kind) {
        this.kind = kind;
        this.fragment = radiosFragment;
    }

    @Override
    public final void onClick(Object obj, int position) {
        int kind = this.kind;
        RadiosFragment radiosFragment = this.fragment;
        // Only 0 is tested, so kind 2 and any other value reach the linear handler. Both handlers
        // ignore position, and obj must be a Radio.
        switch (kind) {
            case 0:
                RadiosFragment.onGridRadioClick(radiosFragment, (Radio) obj, position);
                return;
            default:
                RadiosFragment.onLinearRadioClick(radiosFragment, (Radio) obj, position);
                return;
        }
    }

    @Override
    public final void onStartDrag(RadioLinearViewHolder holder) {
        // Drag start forwards regardless of kind.
        RadiosFragment.onStartDrag(fragment, holder);
    }
}
