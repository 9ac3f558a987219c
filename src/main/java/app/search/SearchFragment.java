/*
 * Bottom sheet for searching radio stations. Each query disposes the previous search, runs a
 * stream over the repository on a background scheduler, and delivers the matches on the main
 * thread to a list adapter created on first use. The current SearchQuery is saved under "query"
 * and run again when the view is created. A playback receiver registered in Y and unregistered in
 * Z lets onFavoriteChanged mark the playing station. R disposes the running search and drops the
 * adapter and binding.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.radio.browse.RadioRepository;
import app.radio.browse.TaskAction;

import app.ui.channels.LinearChannelAdapter;

import com.brisania.radio.android.player.PlaybackEventReceiver;
import com.brisania.radio.android.ui.widget.ErrorView;
import com.brisania.radio.android.ui.widget.SearchView;
import com.stevenclift.scradio.R;

import common.BaseAdapter;

import app.player.ui.PlayerViewController;

import app.ads.ui.CardViewHolder;

import disposables.Disposable;

import filtering.FilteredStream;

import java.util.ArrayList;
import java.util.List;

import mainthread.MainSchedulers;

import mappers.StationMappers;

import model.MediaTrack;

import observers.ConsumerObserver;

import app.player.PlaylistManager;

import premium.PremiumChecker;

import queries.SearchQuery;

import reactive.Task;

import schedulers.SchedulerHolder;

import streams.FlattenedStream;

import views.ViewFinder;

import widgets.RefreshTask;

/**
 * Search allows to search for radios in the app.
 */
public class SearchFragment extends HiltBottomSheetFragment implements PlayerViewController.PlayerViewListener {
  public static final String TAG = SearchFragment.class.getSimpleName();

  public PlaylistManager stationStore;
  public CardViewHolder binding;
  public Disposable searchDisposable;
  public PremiumChecker adapterConfig;
  public LinearChannelAdapter resultsAdapter;
  public PlaybackEventReceiver playerReceiver;
  public RadioRepository repository;
  public SearchQuery query;

  @Override
  public void O(Bundle savedInstanceState) {
    super.O(savedInstanceState);

    stationStore = PlaylistManager.INSTANCE;
    // A restored bundle without the key yields a null query, which onViewCreated checks before
    // searching.
    query = (savedInstanceState != null) ? (SearchQuery) savedInstanceState.getSerializable("query") : new SearchQuery();
    playerReceiver = new PlaybackEventReceiver(new PlayerViewController(this, false), null);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_search, container, false);
    // missingId always holds the ID being looked up, so the exception names the first absent view;
    // for example, a layout without a progress bar reports R.id.progressBar.
    int missingId = R.id.errorView;
    ErrorView errorView = (ErrorView) ViewFinder.find(view, R.id.errorView);
    if (errorView != null) {
      missingId = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.find(view, R.id.progressBar);
      if (progressBar != null) {
        missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(view, R.id.recyclerView);
        if (recyclerView != null) {
          missingId = R.id.searchView;
          SearchView searchView = (SearchView) ViewFinder.find(view, R.id.searchView);
          if (searchView != null) {
            binding = new CardViewHolder((LinearLayout) view, errorView, progressBar, recyclerView, searchView);
            return binding.getRootView();
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void R() {
    // Disposing before the binding is cleared keeps a pending result from reaching showResults
    // after the views are gone.
    if (searchDisposable != null) {
      searchDisposable.dispose();
    }
    resultsAdapter = null;
    binding = null;
    super.R();
  }

  @Override
  public void X(Bundle outState) {
    outState.putSerializable("query", query);
    super.X(outState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Runs the saved term again, so the results are rebuilt after the view is recreated.
    if (query != null && query.getTerm() != null) {
      performSearch(query.getTerm());
    }

    ((SearchView) binding.extra).setListener(new SearchCallbacks(this, 0));
    SearchView searchView = (SearchView) binding.extra;
    new Handler(Looper.getMainLooper()).postDelayed(new RefreshTask(searchView), 200L);
  }

  @Override
  public void Y() {
    super.Y();
    playerReceiver.register(o());
  }


  @Override
  public void Z() {
    PlaybackEventReceiver receiver = playerReceiver;
    Context context = o();
    // Every exception is ignored so that super.Z() still runs; unregisterReceiver throws when the
    // receiver is not registered.
    try {
      context.unregisterReceiver(receiver);
    } catch (Exception e) {
    }
    super.Z();
  }

  @Override
  public void onFavoriteChanged() {
    // resultsAdapter exists only after showResults has run once, so there is nothing to mark
    // before the first results.
    if (X == null || resultsAdapter == null) {
      return;
    }

    MediaTrack track = stationStore.getCurrentItem();
    resultsAdapter.setSelected(track);
  }

  @Override
  public void onRetry() {}

  @Override
  public void onDimensionsChanged(int width, int height) {}

  @Override
  public Context getHostContext() {
    return o();
  }

  public void performSearch(String query) {
    // Cancels the previous search so that an older, slower result cannot overwrite a newer one.
    if (searchDisposable != null) {
      searchDisposable.dispose();
    }

    // An empty query cancels work and shows an empty list instead of an error.
    if (TextUtils.isEmpty(query)) {
      ((ProgressBar) binding.aux).setVisibility(View.GONE);
      ((ErrorView) binding.primary).setVisibility(View.GONE);
      showResults(new ArrayList<>());
      return;
    }

    ((ErrorView) binding.primary).setVisibility(View.GONE);
    ((RecyclerView) binding.label).setVisibility(View.GONE);
    ((ProgressBar) binding.aux).setVisibility(View.VISIBLE);

    // The new query holds only the term, and it is what X saves for restoring later.
    this.query = new SearchQuery();
    this.query.setTerm(query);

    RadioRepository repo = repository;
    SearchQuery searchQuery = this.query;

    Task stream;
    String genre = searchQuery.getFilter();
    // A filter on the query picks the filtered repository stream; otherwise every station is
    // searched.
    if (genre != null) {
      stream = repo.radiosForFilter(genre);
    } else {
      stream = repo.allRadios();
    }

    String term = searchQuery.getTerm();
    if (!TextUtils.isEmpty(term)) {
      // The term is lowercased once; the flattened station stream is then filtered by a TaskAction
      // built from the repository and that term.
      String lowerTerm = term.toLowerCase();
      FlattenedStream flattened = new FlattenedStream<>(stream, StationMappers.TO_ITERABLE);
      stream = new FilteredStream<>(flattened, new TaskAction(repo, lowerTerm)).toTask();
    }

    // The work runs on the background scheduler and results are delivered on the main thread,
    // where the views are touched. A failure is logged and shown as an empty result.
    Task results =
        stream.runOn(SchedulerHolder.BACKGROUND)
            .deliverOn(MainSchedulers.mainThread());
    SearchCallbacks callbacks = new SearchCallbacks(this, 1);
    ConsumerObserver observer =
        new ConsumerObserver<>(callbacks, error -> {
          SearchHandlers.noOpCallbacks.accept(error);
          // The empty list goes through the normal accept path, which hides the progress bar and
          // shows the error view.
          callbacks.accept(new ArrayList<>());
        });
    results.subscribe(observer);
    // The observer is kept as the disposable, so the next search or R can cancel it.
    this.searchDisposable = observer;
  }

  public final void showResults(List<MediaTrack> items) {
    BaseAdapter adapter = resultsAdapter;
    // The adapter is built on the first results, with the current station selected; later calls
    // only replace its items.
    if (adapter == null) {
      PlaylistManager manager = stationStore;
      MediaTrack currentItem = manager.getCurrentItem();
      PremiumChecker config = adapterConfig;
      
      // Create new adapter
      LinearChannelAdapter linearAdapter = new LinearChannelAdapter(items, currentItem, config, null);
      linearAdapter.equalizerEnabled = true;
      resultsAdapter = linearAdapter;
      
      ((RecyclerView) binding.label).setLayoutManager(new LinearLayoutManager(o()));
      ((RecyclerView) binding.label).setAdapter(resultsAdapter);
      // Clicks on results go to SearchCallbacks, which publishes the play event.
      resultsAdapter.itemClickListener = new SearchCallbacks(this, 2);
    } else {
      adapter.setItems(items, true);
    }
    
    ((RecyclerView) binding.label).setVisibility(View.VISIBLE);
  }
}
