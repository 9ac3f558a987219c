/*
 * Builds vertical list rows on top of RadioAdapter. Before each bind it passes every holder the
 * show-type choice and whether the row is the last one. The drag listener it was given reaches
 * every holder, and its presence turns on the move handle and position-based favorite insertion.
 */
package com.brisania.radio.android.ui.hourly;

import android.view.ViewGroup;

import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.api.domain.Radio;

import java.util.List;

public class RadioLinearNewsAdapter extends RadioAdapter<RadioLinearViewHolder> {
    private boolean showType;
    private final PremiumHelper purchaseService;
    private final RadioLinearViewHolder.StartDragListener dragListener;

    public RadioLinearNewsAdapter(List<Radio> items, Radio playing,
                                  PremiumHelper billing,
                                  RadioLinearViewHolder.StartDragListener listener) {
        super(items, playing);
        this.purchaseService = billing;
        this.dragListener = listener;
    }

    @Override public RadioLinearViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return RadioLinearViewHolder.create(parent, purchaseService, dragListener);
    }

    @Override
    public void onBindViewHolder(RadioLinearViewHolder holder, int index) {
        holder.setShowType(showType);
        // With 10 items, only index 9 gets true, so the flag has to be recomputed on every bind as
        // the list changes.
        holder.setLast(index == getItemCount() - 1);
        super.onBindViewHolder(holder, index);
    }

    /**
     * Nothing is notified here, so the change shows only when rows are bound again.
     */
    public void setShowType(boolean showType) {
        this.showType = showType;
    }
}
