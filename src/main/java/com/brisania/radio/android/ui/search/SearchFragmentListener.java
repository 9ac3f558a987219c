/*
 * Routes the search view's submitted queries and the result list's clicks into the SearchFragment
 * it wraps; SearchFragment creates one instance for the adapter and another for the search view.
 */
package com.brisania.radio.android.ui.search;

import com.brisania.radio.android.base.BaseRecyclerAdapter;
import com.brisania.radio.android.ui.widget.SearchView;
import com.brisania.radio.api.domain.Radio;

public final class SearchFragmentListener implements BaseRecyclerAdapter.OnItemClick, SearchView.QueryListener {
    public final SearchFragment fragment;

    public SearchFragmentListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onQuerySubmitted(String query) {
        this.fragment.performSearch(query);
    }

    @Override
    public final void onClick(Object item, int position) {
        // The item is cast to Radio, as the list holds radios.
        SearchFragment.onRadioClick(this.fragment, (Radio) item, position);
    }
}
