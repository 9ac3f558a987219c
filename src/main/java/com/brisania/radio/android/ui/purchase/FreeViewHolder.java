/*
 * Row view for the free-subscription entry in the purchase list. It inflates item_free_sub and
 * shows a text chosen by a string resource id.
 */
package com.brisania.radio.android.ui.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisania.radio.android.R;
import com.brisania.radio.android.base.BaseViewHolder;
import com.brisania.radio.android.databinding.ItemFreeSubBinding;

public class FreeViewHolder extends BaseViewHolder<Integer> {

    private final ItemFreeSubBinding binding;

    private FreeViewHolder(View itemView) {
        super(itemView);
        binding = ItemFreeSubBinding.bind(itemView);
    }

    public static FreeViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_sub, parent, false);
        return new FreeViewHolder(view);
    }

    /**
     * The Integer unboxes to int, so setText treats it as a string resource id rather than as
     * literal text.
     */
    @Override
    public <X extends Integer> void bind(X item) {
        binding.textView.setText(item);
    }

}
