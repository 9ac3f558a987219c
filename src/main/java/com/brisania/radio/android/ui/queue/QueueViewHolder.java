/*
 * Row for one queued radio: bind shows its name, country and thumbnail, and wires the move handle
 * so that pressing it asks the listener to start a drag.
 */
package com.brisania.radio.android.ui.queue;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brisania.radio.android.R;
import com.brisania.radio.android.base.BaseViewHolder;
import com.brisania.radio.android.databinding.ItemNewsQueueBinding;
import com.brisania.radio.api.domain.Radio;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class QueueViewHolder extends BaseViewHolder<Radio> {
    private final ItemNewsQueueBinding binding;
    private final StartDragListener dragListener;

    /**
     * Receives the holder whose handle was pressed; PlayerQueueFragment supplies
     * ItemTouchHelper.startDrag here.
     */
    public interface StartDragListener {
        void onStartDrag(QueueViewHolder queueViewHolder);
    }

    private QueueViewHolder(View view, StartDragListener startDragListener) {
        super(view);
        this.binding = ItemNewsQueueBinding.bind(view);
        this.dragListener = startDragListener;
    }

    public static QueueViewHolder create(ViewGroup viewGroup, StartDragListener startDragListener) {
        // Inflated with attachToRoot false, since RecyclerView adds the row itself.
        return new QueueViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news_queue, viewGroup, false), startDragListener);
    }

    private boolean onMoveTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so the drag starts the moment the handle is pressed
        // rather than after a long press.
        if (motionEvent.getActionMasked() == 0) {
            this.dragListener.onStartDrag(this);
            // Both paths return false, leaving the touch unconsumed so the view's own handling
            // still runs.
            return false;
        }
        return false;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public <X extends Radio> void bind(X radio) {
        this.binding.titleTextView.setText(radio.getName());
        this.binding.channelNameTextView.setText(radio.getCountryName());
        Glide.with(this.binding.channelImageView).load(radio.getThumb()).transform(new CenterCrop()).into(this.binding.channelImageView);
        // Set on every bind, replacing whatever listener the recycled view had before.
        this.binding.moveButton.setOnTouchListener(this::onMoveTouch);
    }
}
