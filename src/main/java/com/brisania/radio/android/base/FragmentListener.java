/*
 * Passes widget events to one DataFragment: a retry from the error view reloads its data, and a
 * submitted search query goes to the fragment's search hook.
 */
package com.brisania.radio.android.base;

import com.brisania.radio.android.ui.widget.ErrorView;
import com.brisania.radio.android.ui.widget.SearchView;

public final class FragmentListener implements ErrorView.RetryListener, SearchView.QueryListener {
    private final DataFragment fragment;

    public FragmentListener(DataFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onQuerySubmitted(String query) {
        fragment.performSearch(query);
    }

    @Override
    public void onRetry() {
        // The reload cancels any load still running before starting a new one with the progress
        // bar shown.
        fragment.refresh();
    }
}
