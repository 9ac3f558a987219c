/*
 * Shows the purchasable subscription SKUs in a RecyclerView, followed by one extra
 * free-subscription row. Clicking an SKU row passes its SkuDetails to purchaseListener, and
 * clicking the free row calls freeListener with null.
 */
package com.brisania.radio.android.ui.purchase;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.brisania.radio.android.R;

import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter {

    private static final int VIEW_PURCHASE = 1;
    private static final int VIEW_FREE = 2;


    private final List<SkuDetails> items;
    private final androidx.core.util.Consumer purchaseListener;
    private final androidx.core.util.Consumer freeListener;

    public PurchaseAdapter(List<SkuDetails> items, androidx.core.util.Consumer purchaseListener, androidx.core.util.Consumer freeListener) {
        this.items = items;
        this.purchaseListener = purchaseListener;
        this.freeListener = freeListener;
    }

    /**
     * Listeners are reset on every bind because holders are recycled. The lambda captures the
     * bound position, so a click reports the SKU at that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PurchaseViewHolder) {
            PurchaseViewHolder viewHolder = (PurchaseViewHolder) holder;
            viewHolder.bind(items.get(position));
            viewHolder.setListener(id -> purchaseClicked(position, id));

        } else if (holder instanceof FreeViewHolder) {
            FreeViewHolder viewHolder = (FreeViewHolder) holder;
            viewHolder.bind(R.string.free_subcription_package);
            viewHolder.setListener(id -> freeClicked());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_FREE) {
            return FreeViewHolder.create(parent);
        }

        return PurchaseViewHolder.create(parent);
    }

    private void purchaseClicked(int position, int id) {
        purchaseListener.accept(items.get(position));
    }

    private void freeClicked() {
        freeListener.accept(null);
    }

    /**
     * One more than the SKU count, for the trailing free row. With 3 SKUs the count is 4:
     * positions 0 to 2 are purchase rows and position 3 is the free row. An empty list still shows
     * the free row.
     */
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) {
            return VIEW_PURCHASE;
        }

        return VIEW_FREE;
    }


}
