/*
 * Routes search events back to SearchFragment: a changed query starts a new search, and a
 * delivered result list either shows the error view when empty or hands the items to showResults.
 * A clicked item is published as a play event, then A0 is called on the fragment.
 */
package app.search;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import bus.EventDispatcher;

import collections.Lists;

import com.brisania.radio.android.ui.widget.ErrorView;
import com.brisania.radio.android.ui.widget.SearchView;

import common.BaseAdapter;

import events.RadioClickEvent;

import functions.Consumer;

import java.util.List;

import model.MediaTrack;

/** SearchCallbacks handles callbacks for SearchFragment. */
public final class SearchCallbacks implements SearchView.Listener, Consumer, BaseAdapter.OnItemClickListener {

  public final SearchFragment fragment;

  /**
   * variant is not stored, so every instance behaves the same.
   */
  public SearchCallbacks(SearchFragment fragment, int variant) {
    this.fragment = fragment;
  }

  @Override
  public void onQueryChanged(String query) {
    fragment.performSearch(query);
  }

  @Override
  public void accept(Object data) {
    // The progress bar is hidden first for every outcome; an empty list hides the list and shows
    // the error view instead.
    List<MediaTrack> items = (List<MediaTrack>) data;
    ((ProgressBar) fragment.binding.aux).setVisibility(View.GONE);

    if (items.size() == 0) {
      ((RecyclerView) fragment.binding.label).setVisibility(View.GONE);
      ((ErrorView) fragment.binding.primary).setVisibility(View.VISIBLE);
    } else {
      fragment.showResults(items);
    }
  }

  @Override
  public void onItemClick(Object item, int position) {
    List<MediaTrack> clicked = Lists.listOf(new MediaTrack[]{(MediaTrack) item});
    // Only the clicked station is sent, as a one-item list with index 0.
    RadioClickEvent e = new RadioClickEvent(clicked, 0);
    EventDispatcher.getInstance().publish(e);

    fragment.A0();
  }
}
