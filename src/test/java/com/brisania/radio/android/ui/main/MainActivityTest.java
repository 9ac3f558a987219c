/*
 * Drives MainActivity under Robolectric against the stub radio API. The tests cover the live tab's
 * station list, the list button switching page 2 from a grid to a linear layout, recovery after a
 * failed load, and which launches create the ads helper or show the go-pro dialog. setUp keeps the
 * stub's URL so a test can stop the server and start a new one on the same port.
 */
package com.brisania.radio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brisania.radio.android.R;
import com.brisania.radio.android.ui.widget.dialog.GoProDialog;
import com.sun.net.httpserver.HttpServer;

import host.Host;

import java.net.URI;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import radio.stub.RadioApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private String apiUrl;

    @Before
    public void setUp() throws Exception {
        apiUrl = Host.useApiServer();
    }

    private MainActivity launch() throws Exception {
        // Host.launch records the controller, so activities that have finished are destroyed when
        // a later launch happens.
        MainActivity main = Host.launch(new Intent(Host.app(), MainActivity.class));
        Host.settle(500);
        return main;
    }

    /** The list view of the tab at position, as its RadiosFragment shows it. */
    private static View tab(MainActivity main, int position) {
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        Host.settle(500);
        // Fails with IllegalStateException if the page's fragment has no view yet.
        return main.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    @Test
    public void liveTabListsTheStationsTheApiAnswers() throws Exception {
        View live = tab(launch(), 1);
        RecyclerView list = live.findViewById(R.id.recyclerView);
        // The adapter must hold the 16 items the stub answers, not only the rows on screen.
        assertEquals(16, list.getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("Harbour FM"));
    }

    @Test
    public void listButtonSwitchesTheTabToAListLayout() throws Exception {
        MainActivity main = launch();
        RecyclerView list = tab(main, 2).findViewById(R.id.recyclerView);
        assertEquals(GridLayoutManager.class, list.getLayoutManager().getClass());
        // userStep finds the view by its id name, preferring one shown on screen, and taps it.
        Host.userStep(main, "buttonListView");
        Host.settle(500);
        // The exact class is compared because GridLayoutManager extends LinearLayoutManager, so an
        // instanceof check would already pass before the switch.
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());
    }

    @Test
    public void retryAfterAFailedLoadListsTheStations() throws Exception {
        // The port is read before stopping, because stopApiServer drops Host's server while the
        // app keeps the old URL; a new server on that port is reached again.
        int port = URI.create(apiUrl).getPort();
        Host.stopApiServer();
        View live = tab(launch(), 1);
        View errorView = live.findViewById(R.id.errorView);
        assertEquals(View.VISIBLE, errorView.getVisibility());

        // The finally block stops this server even if an assertion fails, so the port is not left
        // bound.
        HttpServer server = RadioApiServer.start(port, Paths.get("stubs/server"));
        try {
            live.findViewById(R.id.btnRetry).performClick();
            Host.settle(500);
            assertEquals(View.GONE, errorView.getVisibility());
            assertEquals(16, ((RecyclerView) live.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        } finally {
            RadioApiServer.stop(server);
        }
    }

    @Test
    public void launchAdComesFromTheSecondLaunchAndGoProOnTheFifthOnly() throws Exception {
        // Each pass builds a new activity in the same application, so the launch count the app
        // keeps grows by one per pass.
        for (int launch = 1; launch <= 6; launch++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            if (launch == 1) {
                assertNull(main.adsUtils);
            } else {
                assertNotNull(main.adsUtils);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog can return a dialog from an earlier pass, which was dismissed, so
            // isShowing tells a fresh GoProDialog from a stale one.
            assertEquals(launch == 5, dialog instanceof GoProDialog && dialog.isShowing());
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
