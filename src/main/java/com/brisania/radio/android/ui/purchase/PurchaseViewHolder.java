/*
 * Holds one purchase row: create inflates the item layout, and bind writes a product's price and
 * title into the row's text view.
 */
package com.brisania.radio.android.ui.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;
import com.brisania.radio.android.R;
import com.brisania.radio.android.base.BaseViewHolder;
import com.brisania.radio.android.databinding.ItemPurchaseBinding;

import java.util.Locale;

public class PurchaseViewHolder extends BaseViewHolder<SkuDetails> {
    private final ItemPurchaseBinding binding;

    private PurchaseViewHolder(final View v) {
        super(v);
        binding = ItemPurchaseBinding.bind(v);
    }

    @Override
    public <X extends SkuDetails> void bind(X item) {
        // The price comes first, then one space and the title, formatted in the default locale:
        // price "$1.99" and title "Premium" show "$1.99 Premium".
        @NonNull
        final String text = String.format(Locale.getDefault(),
                "%s %s",
                item.getPrice(), item.getTitle());
        binding.textView.setText(text);
    }

    public static PurchaseViewHolder create(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so the RecyclerView can attach the row itself; parent still
        // supplies the layout params.
        return new PurchaseViewHolder(inflater.inflate(R.layout.item_purchase, parent, false));
    }
}
