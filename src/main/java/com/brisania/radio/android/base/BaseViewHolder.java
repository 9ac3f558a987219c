/*
 * Base recycler view holder that forwards taps on its item view to an optional listener as the
 * adapter position. It also gives subclasses a helper for formatted string resources.
 */
package com.brisania.radio.android.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected OnItemClick listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> handleItemClick(v));
    }

    /**
     * Taps before setListener is called are dropped. getAdapterPosition can return
     * RecyclerView.NO_POSITION while adapter updates are pending.
     */
    private void handleItemClick(View v) {
        if (listener != null) {
            listener.onClick(getAdapterPosition());
        }
    }

    public abstract <X extends T> void bind(X data);

    public void setListener(OnItemClick clickListener) {
        listener = clickListener;
    }

    public interface OnItemClick {
        void onClick(int position);
    }

    public String getString(int resId, Object... formatArgs) {
        if (itemView.getContext() != null) {
            return itemView.getContext().getString(resId, formatArgs);
        }
        // Returns an empty string when the view has no context.
        return "";
    }

    public void toggleProgress(boolean show) {}
}
