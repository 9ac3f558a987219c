package com.brisania.radio.android.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list of items; each holder binds its item and reports clicks with the item and
 * its position.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    protected List<T> items;
    private OnItemClick<T> listener;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setListener(OnItemClick<T> listener) {
        this.listener = listener;
    }

    public void update(List<T> items) {
        update(items, true);
    }

    /**
     * Replaces the items; notify false leaves the refresh to the caller.
     */
    public void update(List<T> items, boolean notify) {
        this.items = items;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(items.get(position));
        holder.setListener(this::onItemClick);
    }

    private void onItemClick(int position) {
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onClick(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClick<T> {
        void onClick(T item, int position);
    }
}
