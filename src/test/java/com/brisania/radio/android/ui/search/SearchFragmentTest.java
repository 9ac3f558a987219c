/*
 * Opens the search sheet from the main screen with a premium free week granted in setUp, and
 * searches by firing the keyboard's search action on the query box. One test checks three things:
 * an empty query lists nothing, "jazz" lists two stations, and tapping the first result plays it
 * and removes the sheet. The other test stops the API server once the sheet is open and checks
 * that the failed search hides the spinner and shows the error view. Both poll with Host.settle,
 * because results arrive over the network.
 */
package com.brisania.radio.android.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.radio.android.R;
import com.brisania.radio.android.player.PlayerQueue;
import com.brisania.radio.android.ui.main.MainActivity;

import host.Host;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Before
    public void setUp() throws Exception {
        Host.useApiServer();
        // Search is for premium users: a free week, as if earned by a rewarded ad.
        Host.earnFreeWeek();
    }

    /**
     * Builds a new main activity on every call, taps its search button and finds the sheet by the
     * "search" tag; the result is null if no fragment was added under that tag, and the first call
     * on it then throws.
     */
    private static SearchFragment openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.searchButton).performClick();
        Host.settle(200);
        return (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("search");
    }

    @Test
    public void searchListsTheMatchingStationsAndATapPlaysOneAndClosesTheSheet() throws Exception {
        SearchFragment search = openSearch();
        EditText box = search.requireView().findViewById(R.id.etSearch);
        RecyclerView results = search.requireView().findViewById(R.id.recyclerView);

        // Fires a search while the box is still empty; the count is read at once, with no settle
        // in between.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, results.getAdapter().getItemCount());

        box.setText("jazz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polls up to 50 times at 100 ms each, about five seconds, and stops as soon as any row
        // appears.
        for (int i = 0; i < 50 && results.getAdapter().getItemCount() == 0; i++) {
            Host.settle(100);
        }
        assertEquals(Arrays.asList("Midnight Jazz Live", "Norland"), Host.texts(results));

        results.getChildAt(0).performClick();
        Host.settle(300);
        // The tapped row must become the current item of the shared player queue.
        assertEquals("Midnight Jazz Live", PlayerQueue.getInstance().current().getName());
        assertFalse(search.isAdded());
    }

    @Test
    public void aSearchThatFailsHidesTheSpinnerAndShowsTheErrorView() throws Exception {
        SearchFragment search = openSearch();
        // Stopped only after the sheet has opened, so it is the search request that meets the
        // downed server.
        Host.stopApiServer();
        EditText box = search.requireView().findViewById(R.id.etSearch);
        View progress = search.requireView().findViewById(R.id.progressBar);

        box.setText("jazz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits while the spinner is visible, for at most about five seconds; if it never goes
        // away, the assert below fails.
        for (int i = 0; i < 50 && progress.getVisibility() == View.VISIBLE; i++) {
            Host.settle(100);
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, search.requireView().findViewById(R.id.errorView).getVisibility());
    }
}
