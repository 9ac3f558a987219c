/*
 * Shows the radios of the RadioType passed in arguments as a grid or a list, and turns a tap into
 * a player queue update plus a RadioClickEvent on the EventBus. getCall emits cached radios first
 * and then the provider's result, which is saved back to the cache. getAdapter keeps a copy of
 * each loaded list in radios, which play, play-all, drag reordering and onPause all read. MIX is
 * always shown as a list, can be reordered by vertical drag, and hands the order to
 * FavoriteManager on pause. The fragment listens on the EventBus between onStart and onStop for
 * edition and view-type changes.
 */
package com.brisania.radio.android.ui.hourly;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.radio.android.App;
import com.brisania.radio.android.R;
import com.brisania.radio.android.helper.Helper;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.player.PlayerEventReceiver;
import com.brisania.radio.android.ui.main.PlayerDelegate;
import com.brisania.radio.android.util.ListViewTypeProvider;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.android.util.event.EditionChangeEvent;
import com.brisania.radio.android.util.event.ListViewChangeEvent;
import com.brisania.radio.android.util.event.ListViewChangeEvent.ViewType;
import com.brisania.radio.android.util.event.RadioClickEvent;
import com.brisania.radio.android.util.ui.DialogUtil;
import com.brisania.radio.api.RadioCache;
import com.brisania.radio.api.domain.Edition;
import com.brisania.radio.api.domain.Radio;
import com.brisania.radio.api.provider.RadioProvider;
import com.brisania.radio.api.util.bean.RadioType;
import favorites.FavoriteManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("unchecked")
public class RadiosFragment extends Hilt_RadiosFragment<Radio> implements PlayerDelegate.PlayerDelegateCallback {
    private static final String TAG = RadiosFragment.class.getSimpleName();
    ListViewTypeProvider listViewTypeProvider;
    RadioProvider radioProvider;
    PremiumHelper purchaseService;
    Prefs prefs;
    RadioCache radioCache;
    private RadioType radioType;
    private PlayerEventReceiver playerEventReceiver;
    private RadioAdapter<? extends RadioViewHolder> radioAdapter;
    /**
     * Null until the first getAdapter call, which is why play-all shows a wait toast before
     * loading ends.
     */
    private List<Radio> radios;
    private ViewType viewType = ViewType.GRID;
    /**
     * Built in onViewCreated for every type, but attached to the list only for MIX.
     */
    private ItemTouchHelper helper;
    private FavoriteManager favoriteHandler;

    private void startDrag(RadioLinearViewHolder viewHolder) {
        // The helper is null before onViewCreated, and non-MIX lists never allow dragging.
        if (radioType == RadioType.MIX && helper != null) {
            helper.startDrag(viewHolder);
        }
    }

    private static void showPlayAllDialog(FragmentActivity activity) {
        DialogUtil.showOk(activity, R.string.play_all, R.string.message_play_all,
                new Object[]{Integer.valueOf(R.drawable.ic_baseline_play_circle_filled_24)});
    }

    private void handlePlayAll(View view) {
        if (radios != null) {
            updateQueue(radios);
            EventBus.getDefault().post(new RadioClickEvent(radios, 0));
        } else {
            Toast.makeText(context, R.string.please_wait_loading, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the type under "type", which onCreate reads back into radioType.
     */
    @NonNull
    public static RadiosFragment newInstance(RadioType radioType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", radioType);
        RadiosFragment fragment = new RadiosFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void play(Radio radio) {
        // In a mix the whole list is queued, starting at the clicked radio
        if (radioType == RadioType.MIX) {
            // Example: a mix of [A, B, C] and a tap on B gives index 1, so all three are queued
            // with B current. If the radio is not found (index -1), play falls through to a queue
            // holding only that radio.
            ArrayList<Radio> list = new ArrayList<>(radios);
            int index = list.indexOf(radio);
            if (index > -1) {
                updateQueue(list, index);
                EventBus.getDefault().post(new RadioClickEvent(list, index));
                return;
            }
        }
        updateQueue(Arrays.asList(new Radio[]{radio}));
        EventBus.getDefault().post(new RadioClickEvent(Arrays.asList(new Radio[]{radio}), 0));
    }

    private void updateQueue(List<Radio> radios) {
        updateQueue(radios, 0);
    }

    /**
     * Both click handlers ignore position, because play finds the index by equality in radios
     * instead.
     */
    public static void onGridRadioClick(RadiosFragment fragment, Radio radio, int position) {
        fragment.play(radio);
    }

    public static void onLinearRadioClick(RadiosFragment fragment, Radio radio, int position) {
        fragment.play(radio);
    }

    public static void onStartDrag(RadiosFragment fragment, RadioLinearViewHolder viewHolder) {
        fragment.startDrag(viewHolder);
    }

    @Override
    @NonNull
    public RecyclerView.Adapter getAdapter(@NonNull List<Radio> radios) {
        // Only the fragment's copy gets swapped during drags; the adapter is built from the list
        // that was passed in.
        this.radios = new ArrayList<>(radios);
        if (viewType == ViewType.GRID) {
            radioAdapter = new GridRadioAdapter(radios, playerQueue.current(), purchaseService);
            radioAdapter.setListener(new RadioAdapterListener(this, 0));
        } else {
            // A drag listener is given only for MIX, so list rows of other types cannot start a
            // drag.
            RadioAdapterListener onStartDragListener = radioType == RadioType.MIX ? new RadioAdapterListener(this, 1) : null;
            radioAdapter = new RadioLinearNewsAdapter(radios, playerQueue.current(), purchaseService, onStartDragListener);
            radioAdapter.setListener(new RadioAdapterListener(this, 2));
        }
        return radioAdapter;
    }

    @NonNull
    @Override
    public Observable<List<Radio>> getCall(boolean showLoading) {
        Single<List<Radio>> radioCall = radioProvider.get(radioType);
        // EDITIONS switches to the edition call only when an edition is saved; otherwise the
        // generic call for the type is used.
        if (radioType == RadioType.EDITIONS) {
            Edition edition = prefs.getEdition().value;
            if (edition != null) {
                radioCall = radioProvider.editionsRadio(edition);
            }
        }
        // startWith makes the cached list the first emission and the network list the second. The
        // save to the cache, and everything after observeOn, run on the io scheduler.
        return radioCall.observeOn(Schedulers.io())
                .doAfterSuccess(this::persistRadios)
                .toObservable()
                .startWith(radioCache.radios(radioType));
    }

    private void persistRadios(List<Radio> radios) {
        radioCache.save(radios, radioType);
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if (viewType == ViewType.GRID) {
            // The column count is whatever Helper derives from an item width of 150.
            int spanCountByItemWidth = Helper.getSpanCountByItemWidth(150);
            return new GridLayoutManager(requireContext(), spanCountByItemWidth);
        }
        return new LinearLayoutManager(requireContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments radioType stays null, so the type checks below fail and the view type
        // comes from the provider.
        if (getArguments() != null) {
            radioType = (RadioType) getArguments().getSerializable("type");
        }
        // MIX ignores the stored preference and is always a list, matching viewTypeChange, which
        // refuses to change it.
        if (radioType == RadioType.MIX) {
            viewType = ViewType.LIST;
        } else {
            viewType = listViewTypeProvider.get();
        }
        PlayerDelegate playerDelegate = new PlayerDelegate(this, false);
        // Must exist before onStart, which starts it listening. PlayerDelegate reports back
        // through radioChanged.
        playerEventReceiver = new PlayerEventReceiver(playerDelegate, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditionChange(EditionChangeEvent editionChangeEvent) {
        // Other types keep their list when the edition changes.
        if (radioType != null && radioType == RadioType.EDITIONS) {
            this.refresh();
        }
    }

    @Override
    public void onPause() {
        if (radioType == RadioType.MIX) {
            if (favoriteHandler == null) {
                favoriteHandler = new FavoriteManager(App.getInstance());
            }
            if (radios != null) {
                // Hand the current mix to a background task, cancelling the previous one
                Future<?> pendingTask = favoriteHandler.pendingTask;
                if (pendingTask != null) {
                    pendingTask.cancel(true);
                }
                // Each pause gets a new single-thread executor. shutdown lets the submitted task
                // finish and then lets the thread end. The lambda reads the radios field when the
                // task runs.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                favoriteHandler.pendingTask = executor
                        .submit(() -> favoriteHandler.updatePositions(radios));
                executor.shutdown();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the current radio before any reload.
        radioChanged();
        if (!isRefreshing()) {
            // MIX reloads on every resume; other types only rebind their rows. Neither happens
            // while a refresh is already running.
            if (radioType == RadioType.MIX) {
                refresh();
            } else if (radioAdapter != null) {
                radioAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // EventBus throws when an object registers twice, so registration is checked first.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (!registered) {
            EventBus.getDefault().register(this);
        }
        playerEventReceiver.startListening(context);
    }

    @Override
    public void onStop() {
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        // Unregisters only when registered, so a stop without a matching start does not throw.
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
        playerEventReceiver.stopListening(context);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only HOURLY and EDITIONS get the first-press dialog and the play-all action.
        if (radioType == RadioType.HOURLY || radioType == RadioType.EDITIONS) {
            if (prefs.shouldShowFirstPressDialog()) {
                FragmentActivity activity = activity().value;
                if (activity != null) {
                    showPlayAllDialog(activity);
                }
            }
            showBigAction(R.drawable.ic_outline_play_arrow_24, this::handlePlayAll);
        }
        helper = helper();
        if (radioType == RadioType.MIX) {
            helper.attachToRecyclerView(recyclerView);
            // MIX hides the retry button in its error view.
            errorView.getRetryButton().setVisibility(View.GONE);
        }
    }

    @NonNull
    private ItemTouchHelper helper() {
        return new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                // A drop onto a row swaps the two rows in radios and in the adapter. Example:
                // dragging row 2 onto row 3 swaps radios[2] and radios[3] and reports a move from
                // 2 to 3. The swap is symmetric, so the names from and to do not change the
                // result.
                int fromPosition = target.getAdapterPosition();
                int toPosition = viewHolder.getAdapterPosition();

                // -1 is RecyclerView.NO_POSITION, for a holder no longer bound. The method still
                // returns true in that case and when both positions are equal.
                if (fromPosition == -1 || toPosition == -1 || fromPosition == toPosition) {
                    return true;
                }
                // Here you need to swap your data inside your adapter
                Collections.swap(radios, toPosition, fromPosition);
                radioAdapter.update(radios, false);
                if (radioAdapter != null) {
                    radioAdapter.notifyItemMoved(toPosition, fromPosition);
                }
                return true;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Up and down drag only; the zero swipe flags disable swiping, so onSwiped stays
                // empty.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
    }

    @Override
    public void radioChanged() {
        // Does nothing before a view and adapter exist, for example when the player reports a
        // change early.
        if (getView() == null || radioAdapter == null) {
            return;
        }
        Radio currentRadio = playerQueue.current();
        radioAdapter.updatePlaying(currentRadio);
    }

    @Override
    public void onTimeUpdate(int currentPosition, int totalDuration) {

    }

    @Override
    public void onProgress() {

    }

    /**
     * MAIN_ORDERED queues the handling on the main thread rather than running it inside post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void viewTypeChange(ListViewChangeEvent listViewChangeEvent) {
        if (radioType == RadioType.MIX) {
            Log.i(TAG, "viewTypeChange: Radio type is mix cannot update view type");
            return;
        }
        if (listViewChangeEvent.getViewType() != viewType) {
            Log.d(TAG, "viewTypeChange: Changing view type from " + viewType + " to " + listViewChangeEvent.getViewType());
            viewType = listViewChangeEvent.getViewType();
            // Refreshes only when an adapter is attached. Otherwise the new viewType takes effect
            // the next time getAdapter and getLayoutManager run.
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                refresh();
            }
        } else {
            Log.d(TAG, "viewTypeChange: Same view type button pressed again.");
        }
    }

    /**
     * position is an index into radios: 0 for play-all and single plays, the tapped index in a
     * mix.
     */
    private void updateQueue(List<Radio> radios, int position) {
        playerQueue.addAll(radios);
        playerQueue.setCurrent(position);
    }

    @Override
    public int getErrorIcon() {
        // MIX uses its own empty-state icon and text; other types use the base class's.
        return radioType == RadioType.MIX ? R.drawable.ic_round_queue_music_24 : super.getErrorIcon();
    }

    @Override
    public String getErrorText() {
        return radioType == RadioType.MIX ? getString(R.string.add_play_mix) : super.getErrorText();
    }

    @Override
    public Context presentContext() {
        return context;
    }
}
