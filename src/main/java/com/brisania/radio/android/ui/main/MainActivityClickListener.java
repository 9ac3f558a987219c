/*
 * Sends clicks from MainActivity views to the search, list-view or grid-view handler picked by the
 * action code given at construction.
 */
package com.brisania.radio.android.ui.main;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainActivityClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MainActivity activity = this.activity;
        // Code 0 runs the search handler, 1 the list-view handler, and any other value, such as 2,
        // the grid-view handler.
        switch (i) {
            case 0:
                MainActivity.onSearchClick(activity, view);
                return;
            case 1:
                MainActivity.onListViewClick(activity, view);
                return;
            default:
                MainActivity.onGridViewClick(activity, view);
                return;
        }
    }
}
