/*
 * Dialog that shows the radio now playing and, under it, the radios queued after it, and lets the
 * user drag rows to reorder them. A PlayerEventReceiver made in onCreate listens while the view
 * exists, and its PlayerDelegate calls back into radioChanged. radioChanged fills the header from
 * PlayerQueue.current() and rebuilds the list; the first call creates the adapter and drag helper,
 * and later calls only update it. Drag moves are applied to the shown list and to the shared
 * PlayerQueue.
 */
package com.brisania.radio.android.ui.queue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.radio.android.databinding.FragmentPlayerQueueBinding;
import com.brisania.radio.android.player.PlayerEventReceiver;
import com.brisania.radio.android.player.PlayerQueue;
import com.brisania.radio.android.ui.main.PlayerDelegate;
import com.brisania.radio.api.domain.Radio;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Collections;
import java.util.List;

public class PlayerQueueFragment extends Hilt_PlayerQueueFragment implements PlayerDelegate.PlayerDelegateCallback {
    private FragmentPlayerQueueBinding binding;
    private PlayerEventReceiver eventReceiver;
    private final PlayerQueue playerQueue = PlayerQueue.getInstance();
    private QueueAdapter queueAdapter;
    /**
     * The list last passed to the adapter; onMove swaps entries in it directly, so it must stay
     * the list the adapter was given.
     */
    private List<Radio> queueItems;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.eventReceiver = new PlayerEventReceiver(new PlayerDelegate(this, false), null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = FragmentPlayerQueueBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Listening stops before the binding is cleared, and radioChanged returns early on a null
        // binding, so late player events never touch a destroyed view.
        this.eventReceiver.stopListening(getContext());
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.eventReceiver.startListening(getContext());
        // Fills the view at once instead of waiting for the first player event.
        radioChanged();
    }

    @Override
    public void onProgress() {
    }

    @Override
    public void onTimeUpdate(int current, int total) {
    }

    @Override
    public void radioChanged() {
        // Covers callbacks arriving while no view exists; with nothing playing, the view is also
        // left unchanged.
        if (this.binding == null) {
            return;
        }
        Radio current = this.playerQueue.current();
        if (current != null) {
            this.binding.titleTextView.setText(current.getName());
            this.binding.channelNameTextView.setText(current.getCountryName());
            Glide.with(this.binding.channelImageView).load(current.getThumb()).transform(new CenterCrop()).into(this.binding.channelImageView);
            this.binding.equalizerView.setVisibility(View.VISIBLE);
            this.binding.equalizerView.animateBars();
            List<Radio> items = this.playerQueue.items();
            // Only the radios after the current one are shown as the queue
            int indexOf = items.indexOf(current);
            // Example: items [A, B, C, D] with current B give indexOf 1, so subList(0, 2) is
            // cleared and [C, D] remain; if current is missing, indexOf is -1 and the whole list
            // is shown.
            if (indexOf > -1) {
                items.subList(0, indexOf + 1).clear();
            }
            this.queueItems = items;
            // Adapter, touch helper and layout manager are set up only once; later refreshes just
            // pass the new list to update.
            if (this.queueAdapter == null) {
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // The swipe flags are 0, so rows move only vertically and can never be
                        // swiped away.
                        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        List<Radio> items = PlayerQueueFragment.this.queueItems;
                        int toPosition = target.getAdapterPosition();
                        int fromPosition = viewHolder.getAdapterPosition();
                        // A position of -1 (RecyclerView.NO_POSITION) means the holder is no
                        // longer bound; such moves, and moves onto the same row, skip the swap.
                        if (toPosition != -1 && fromPosition != -1 && toPosition != fromPosition) {
                            Collections.swap(items, toPosition, fromPosition);
                            // Read after the swap, so these are the two radios now at the swapped
                            // positions. Example: dragging from 0 to 1 over [C, D] gives [D, C],
                            // then swap(D, C) on the player queue.
                            PlayerQueueFragment.this.playerQueue.swap(items.get(fromPosition), items.get(toPosition));
                        }
                        PlayerQueueFragment.this.queueAdapter.update(items, false);
                        PlayerQueueFragment.this.queueAdapter.notifyItemMoved(fromPosition, toPosition);
                        // Returning true reports the move as accepted, so the drag continues from
                        // the new position.
                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    }
                });
                // Rows start dragging through their move handle
                QueueViewHolder.StartDragListener dragListener = itemTouchHelper::startDrag;
                this.queueAdapter = new QueueAdapter(items, dragListener);
                this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                this.binding.recyclerView.setAdapter(this.queueAdapter);
                itemTouchHelper.attachToRecyclerView(this.binding.recyclerView);
                // Returns so the newly built adapter is not updated a second time with the same
                // list.
                return;
            }
            this.queueAdapter.update(items);
        }
    }

    @Override
    public Context presentContext() {
        return getContext();
    }
}
