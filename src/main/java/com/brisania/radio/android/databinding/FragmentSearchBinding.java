/*
 * Binds the fragment_search layout to the app's own ErrorView and SearchView widgets plus a
 * ProgressBar and a RecyclerView, all children of a LinearLayout root. inflate loads the layout
 * and calls bind. bind resolves the four children in the order errorView, progressBar,
 * recyclerView, searchView and builds the holder only when each is present; otherwise it throws
 * with the name of the first missing ID.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.radio.android.R;
import com.brisania.radio.android.ui.widget.ErrorView;
import com.brisania.radio.android.ui.widget.SearchView;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchBinding {
    public final ErrorView errorView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final SearchView searchView;

    private FragmentSearchBinding(LinearLayout linearLayout, ErrorView errorView, ProgressBar progressBar, RecyclerView recyclerView, SearchView searchView) {
        this.rootView = linearLayout;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /**
     * Because i is updated before each lookup, a missing progressBar yields a message naming
     * R.id.progressBar even though errorView was found. The casts to ErrorView and SearchView
     * require that those classes are what the layout declares under these IDs.
     */
    public static FragmentSearchBinding bind(View view) {
        int i = R.id.errorView;
        ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, R.id.errorView);
        if (errorView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    i = R.id.searchView;
                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.searchView);
                    if (searchView != null) {
                        return new FragmentSearchBinding((LinearLayout) view, errorView, progressBar, recyclerView, searchView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * The parent is used for layout parameters only. The root is attached only when z is true,
     * which needs a non-null viewGroup.
     */
    public static FragmentSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
