/*
 * Shows the tracks for one FilterType in a RecyclerView and hands a chosen track to playback.
 * loadTracks fetches tracks from RadioRepository on a background scheduler, createAdapter keeps a
 * copy in tracks and builds a grid or linear adapter according to viewType, and playlist appends
 * the choice to the PlaylistManager and posts a RadioClickEvent. Y registers the fragment on the
 * EventBus along with the playback receiver, and Z undoes both; while registered, edition and
 * view-type events trigger refresh(true). The MIX type also saves tracks to a ListStore in V,
 * allows drag reordering and reloads in W.
 */
package app.ui.channels;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.radio.android.App;
import com.brisania.radio.android.player.PlaybackEventReceiver;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stevenclift.scradio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.player.PlaylistManager;
import app.player.ui.PlayerViewController;
import app.radio.browse.RadioRepository;
import app.data.PremiumChecker;
import app.data.TimeFormatter;
import app.prefs.AppPreferences;
import app.prefs.ViewTypePreferences;
import app.di.EventLoaderFactory;
import app.di.FilterLoader;
import app.radio.event.EditionChangeEvent;
import app.radio.event.RadioClickEvent;
import app.radio.event.ViewTypeEvent;
import app.radio.filter.FilterType;
import app.radio.model.Edition;
import app.radio.model.MediaTrack;
import app.tasks.MultiTaskRunnable;
import app.ui.common.ActionClickListener;
import collections.Lists;
import dialogs.MessageDialog;
import eventbus.EventBus;
import fusion.FuseToObservable;
import operators.FunctionWrapper;
import operators.SingleToObservable;
import operators.SingleTransform;
import reactive.Observable;
import reactive.Single;
import schedulers.Schedulers;
import storage.ListStore;
import util.Optional;

public class TrackListFragment extends HiltBaseFragment implements PlayerViewController.PlayerViewListener {

    public static final String TAG = TrackListFragment.class.getSimpleName();

    /**
     * Read from the "type" entry in O(); when it is null, every MIX, EDITIONS and HOURLY branch is
     * skipped.
     */
    public FilterType type;
    /**
     * Copy of the list last passed to createAdapter; playlist and the MIX cache both read it, so
     * both see the last load.
     */
    public List<MediaTrack> tracks;
    public ChannelAdapter<? extends ChannelHolder> adapter;
    public ViewTypeEvent.ViewType viewType = ViewTypeEvent.ViewType.GRID;
    public PlaybackEventReceiver playerReceiver;
    public ItemTouchHelper touchHelper;
    /**
     * Created lazily in V() and only for MIX; its pendingTask holds the latest background write.
     */
    public ListStore<MediaTrack> cache;

    @Inject
    public RadioRepository sources;
    @Inject
    public PremiumChecker crossfade;
    @Inject
    public ViewTypePreferences store;
    @Inject
    public EventLoaderFactory loaderFactory;
    @Inject
    public AppPreferences appPreferences;

    /**
     * For MIX, the whole visible list is queued and playback starts at the chosen track's
     * position, found with indexOf and therefore by equals. Any other type, or a MIX track not
     * found in tracks, queues only that one track at index 0.
     */
    public final void playlist(MediaTrack current) {
        if (type == FilterType.MIX) {
            List<MediaTrack> list = new ArrayList<>(tracks);
            int index = list.indexOf(current);
            if (index > -1) {
                appendTracks(list, index);
                EventBus.getDefault().post(
                        new RadioClickEvent(list, index));
                return;
            }
        }
        appendTracks(Lists.listOf(new MediaTrack[]{current}), 0);
        EventBus.getDefault().post(
                new RadioClickEvent(Lists.listOf(new MediaTrack[]{current}), 0));
    }

    /**
     * Appends list to the end of the manager's playlist, saves the result as JSON under "json",
     * then points the current index at the chosen entry. offset must be read before addAll: with 5
     * queued items, a 3-item list and index 1, the current index becomes 6, which is the second
     * new item.
     */
    public final void appendTracks(List<MediaTrack> list, int index) {
        PlaylistManager manager = playlistManager;
        List<MediaTrack> playlist = manager.getPlaylist();
        int offset = playlist.size();
        playlist.addAll(list);
        manager.storage.putString("json", manager.serializer.toJson(playlist));
        playlistManager.setCurrentIndex(offset + index);
    }

    @Override
    public void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
        // type stays null when y is null or has no "type" entry; newInstance stores the filter
        // under that key.
        if (y != null) type = (FilterType) y.getSerializable("type");
        viewType = store.getViewType();
        // The receiver is built here but registered only in Y().
        PlayerViewController ctl = new PlayerViewController(this, false);
        playerReceiver = new PlaybackEventReceiver(ctl, null);
    }

    @Override
    public void V() {
        if (type == FilterType.MIX) {
            // The store is created once and reused, so a task left pending by an earlier call can
            // still be found and cancelled.
            if (cache == null) cache =
                    new ListStore<>(App.instance, MediaTrack.class);
            if (tracks != null) {
                ListStore<MediaTrack>  mixCache = cache;
                // Cancelling with interruption first keeps an older snapshot from being written
                // after a newer one.
                if (mixCache.pendingTask != null)
                    mixCache.pendingTask.cancel(true);
                // A fresh single-thread executor is made on each call; shutdown lets the submitted
                // task finish and then ends the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                mixCache.pendingTask = executor.submit(new MultiTaskRunnable(mixCache, tracks));
                executor.shutdown();
            }
        }
        V = true;
    }

    @Override
    public void W() {
        V = true;
        onPlaybackPrepared();
        // Runs only when an adapter exists and no load is active (disposable null or disposed).
        // The else binds to the type check, so MIX reloads while other types call adapter.a.b().
        if (adapter != null &&
                (disposable == null || disposable.isDisposed())) if (type == FilterType.MIX) {
            refresh(true);
        } else adapter.a.b();
    }

    @Override
    public void Y() {
        V = true;
        EventBus bus = EventBus.getDefault();
        boolean registered;
        // the bus guards its subscriber map with its own lock
        synchronized (bus) {
            registered = bus.typesBySubscriber.containsKey(this);
        }
        // Registering only when absent keeps repeated Y() calls from registering the fragment
        // twice.
        if (!registered) EventBus.getDefault().register(this);
        playerReceiver.register(context);
    }

    @Override
    public void Z() {
        EventBus bus = EventBus.getDefault();
        boolean registered;
        // the bus guards its subscriber map with its own lock
        synchronized (bus) {
            registered = bus.typesBySubscriber.containsKey(this);
        }
        // Mirrors Y(): only a registered subscriber is unregistered.
        if (registered) EventBus.getDefault().unregister(this);
        // An exception from unregistering, such as for a receiver that was never registered, is
        // ignored so teardown can continue.
        try {
            context.unregisterReceiver(playerReceiver);
        } catch (Exception ignored) {
        }
        V = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type == FilterType.HOURLY || type == FilterType.EDITIONS) {
            // The flag defaults to true and is cleared at once, so the play-all dialog appears at
            // most once while the preference persists, even when no activity is available to show
            // it.
            boolean not_shown = appPreferences.preferences.getBoolean("not_shown_hourly_dialog", true);
            appPreferences.preferences.edit().putBoolean("not_shown_hourly_dialog", false).apply();
            if (not_shown) {
                // The dialog is skipped when l() gives null.
                Object activity = Optional.ofNullable(l()).value;
                if (activity != null) {
                    MessageDialog.show((FragmentActivity) activity,
                            TimeFormatter.getHtmlString(R.string.play_all), TimeFormatter
                                    .getHtmlString(R.string.message_play_all,
                                            new Object[]{R.drawable.ic_baseline_play_circle_filled_24}), null);
                }
            }
            // HOURLY and EDITIONS both get the floating play button, wired to ActionClickListener.
            ActionClickListener actions = new ActionClickListener(this);
            ((FloatingActionButton) binding.fab)
                    .setImageResource(R.drawable.ic_outline_play_arrow_24);
            ((FloatingActionButton) binding.fab).o(null, true);
            ((FloatingActionButton) binding.fab).setOnClickListener(actions);

        }
        // The helper is always created but attached only for MIX, so only that list can be
        // reordered by touch; MIX also hides the retry button.
        touchHelper = new ItemTouchHelper(
                new ReorderCallback(this));
        if (type == FilterType.MIX) {
            touchHelper.attachToRecyclerView(recyclerView);
            stateView.getRetryButton().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlaybackPrepared() {
        // Highlights the playlist's current item, and is skipped until both X and the adapter are
        // set.
        if (X != null && adapter != null) {
            MediaTrack track = playlistManager.getCurrentItem();
            adapter.setSelected(track);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditionChange(EditionChangeEvent ev) {
        // Only the EDITIONS list depends on the selected edition, so other types ignore the event.
        if (type != null && type == FilterType.EDITIONS) refresh(true);
    }

    @Override
    public Context getContext3() {
        return context;
    }

    @Override
    public int getEmptyIcon() {
        // When the list is empty, MIX shows a queue icon and an add-to-mix prompt, while other
        // types show a no-connection icon and a null message.
        return type == FilterType.MIX ?
                R.drawable.ic_round_queue_music_24 :
                R.drawable.ic_signal_wifi_off_black_24dp;
    }

    @Override
    public String getEmptyMessage() {
        return type == FilterType.MIX ? getString(R.string.add_play_mix) : null;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        if (viewType == ViewTypeEvent.ViewType.GRID) {
            // The grid's column count comes from TimeFormatter.getColumnCount with a width of 150.
            final int width = 150;
            return new GridLayoutManager(context, TimeFormatter.getColumnCount(width));
        } else return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List list) {
        // tracks is a separate copy, not the list handed to the adapter.
        tracks = new ArrayList<>(list);
        if (viewType == ViewTypeEvent.ViewType.GRID) {
            GridChannelAdapter grid = new GridChannelAdapter(list, playlistManager.getCurrentItem(), crossfade);
            adapter = grid;
            grid.listener = new FragmentCallback(this, 1);
            return grid;
        } else {
            // Only MIX gives the linear adapter a reorder callback, and the grid never gets one;
            // each FragmentCallback receives its own integer code.
            FragmentCallback reorder = null;
            if (type == FilterType.MIX) reorder = new FragmentCallback(this, 2);
            LinearChannelAdapter linear = new LinearChannelAdapter(list, playlistManager.getCurrentItem(), crossfade, reorder);
            adapter = linear;
            linear.listener = new FragmentCallback(this, 3);
            return linear;
        }
    }

    @Override
    public void onProgressChanged(int current, int duration) {

    }

    @Override
    public void onPlaybackStopped() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void viewTypeChange(ViewTypeEvent ev) {
        // The new view type is applied through refresh(true) only when the list already has an
        // adapter; otherwise it is used by the next createLayoutManager and createAdapter calls.
        if (ev.viewType != viewType) {
            Log.d(TAG, "viewTypeChange: Changing view type from " + viewType + " to " + ev.viewType);
            viewType = ev.viewType;
            if (recyclerView != null && recyclerView.getAdapter() != null)
                refresh(true);
        } else Log.d(TAG, "viewTypeChange: Same view type button pressed again.");
    }

    @Override
    public Observable<List<MediaTrack>> loadTracks(boolean b) {
        Single<List<MediaTrack>> filter;

        // For EDITIONS with a saved edition, this default source is replaced below.
        filter = sources.radiosForFilter(type);
        if (type == FilterType.EDITIONS) {
            Optional<Edition> edition = appPreferences.getEdition();
            if (edition.isPresent()) {
                Edition selected = edition.value;
                // A present Optional that holds null fails here with NoSuchElementException rather
                // than passing null on.
                if (selected == null) {
                    throw new NoSuchElementException("No value present");
                }
                filter = sources.radiosForEdition(selected);
            }
        }

        // Loading runs on the background scheduler; the result passes through FragmentCallback
        // code 0, becomes an Observable, and is finally mapped through a FilterLoader for this
        // type.
        Single scheduled = filter.subscribeOn(Schedulers.BACKGROUND);
        FragmentCallback callback = new FragmentCallback(this, 0);
        SingleTransform transformed = new SingleTransform<>(scheduled, callback);
        // sources that can expose an observable directly skip the wrapper
        Observable loader = (Object) transformed instanceof FuseToObservable
                ? ((FuseToObservable) (Object) transformed).fuseToObservable()
                : new SingleToObservable<>(transformed);
        return loader.apply(new FunctionWrapper<>(new FilterLoader(loaderFactory, type), 0));
    }

    /**
     * Puts filter into a Bundle under "type", the key that O() reads, and passes the Bundle to m0.
     */
    public static TrackListFragment newInstance(FilterType filter) {
        Bundle args = new Bundle();
        args.putSerializable("type", filter);
        TrackListFragment fragment = new TrackListFragment();
        fragment.m0(args);
        return fragment;
    }

}
