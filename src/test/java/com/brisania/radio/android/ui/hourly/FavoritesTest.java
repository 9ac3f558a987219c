/*
 * Checks, under Robolectric, that stations starred in the live tab show up in the mix tab and keep
 * the order the user drags them into after the activity is destroyed and rebuilt. The setup points
 * the app at the stub API and grants a premium week, because the star buttons must be visible.
 * Helpers switch tabs and poll until rows appear, tap stars, read row titles and send a drag
 * gesture. Each helper calls Host.settle so that main-thread work queued by a tap or a network
 * answer runs before anything is asserted.
 */
package com.brisania.radio.android.ui.hourly;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brisania.radio.android.R;
import com.brisania.radio.android.ui.main.MainActivity;

import host.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Before
    public void setUp() throws Exception {
        // Host stores the stub's URL in a system property, so this has to run before any activity
        // is built.
        Host.useApiServer();
        // The star is for premium users: a free week, as if earned by a rewarded ad.
        Host.earnFreeWeek();
    }

    /** Shows the tab (0 is the mix, 1 live) and waits until its list has rows of the given layout. */
    private static RecyclerView rows(MainActivity main, int tab, int rowViewId) {
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // Settling first lets the page's fragment attach before the lookup by tag below.
        Host.settle(300);
        // ViewPager2's fragment adapter tags each page "f" plus its item id; with default ids that
        // is the position, so tab 1 is "f1".
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.recyclerView);
        // Polls up to 50 times at 100 ms, about 5 s after the first 300 ms. The check is on
        // rowViewId and not only on the child count, so it also waits until the rows use the
        // wanted layout: tvName before the list button is pressed, titleTextView after.
        for (int i = 0; i < 50 && (list.getChildCount() == 0 || list.getChildAt(0).findViewById(rowViewId) == null); i++) {
            Host.settle(100);
        }
        return list;
    }

    /** Taps the star of a row; premium users see it. */
    private static void star(RecyclerView list, int row) {
        // The row is a child index, so it counts the rows laid out on screen, not adapter
        // positions.
        View star = list.getChildAt(row).findViewById(R.id.favoriteButton);
        // Checking visibility first fails the test here if premium did not take effect, instead of
        // clicking a hidden button.
        assertEquals(View.VISIBLE, star.getVisibility());
        star.performClick();
    }

    private static List<String> titles(RecyclerView list) {
        // Lists only the rows laid out, in screen order; a row without a titleTextView would throw
        // a NullPointerException.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.titleTextView)).getText().toString());
        }
        return titles;
    }

    /** Holds the row's handle and moves it up past the row above, as a finger would. */
    private static void dragUp(RecyclerView list, int row) {
        View handle = list.getChildAt(row).findViewById(R.id.moveButton);
        int[] at = new int[2];
        int[] origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // getLocationInWindow gives window positions, and subtracting the list's origin makes them
        // relative to the list, as dispatchTouchEvent expects. The +5 puts the finger inside the
        // handle rather than on its edge.
        float x = at[0] - origin[0] + 5;
        float y = at[1] - origin[1] + 5;
        // Ten steps of height/8 move the finger 1.25 rows, e.g. a 100-pixel row gives 12.5-pixel
        // steps ending 125 pixels higher, past the row above.
        float height = list.getChildAt(row).getHeight();
        long t = SystemClock.uptimeMillis();
        // Every event shares down time t, and event times advance 20 ms per step, so the moves
        // read as one continuous gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, y - step * height / 8, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 10 * height / 8, 0));
        Host.settle(300);
    }

    @Test
    public void starredStationsShowInTheMixInTheOrderLeftThereAfterARestart() throws Exception {
        // The controller is kept so the test can drive the first activity's lifecycle to
        // destruction.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        // Stars the first row in the starting layout, then switches to the list layout and stars
        // the second row, so both row layouts are exercised.
        star(rows(main, 1, R.id.tvName), 0);
        main.findViewById(R.id.buttonListView).performClick();
        star(rows(main, 1, R.id.titleTextView), 1);

        RecyclerView mix = rows(main, 0, R.id.titleTextView);
        assertEquals(Arrays.asList("Harbour FM", "Northern Lights Radio"), titles(mix));
        dragUp(mix, 1);
        assertEquals(Arrays.asList("Northern Lights Radio", "Harbour FM"), titles(mix));

        // A full pause, stop and destroy ends the first activity before a new one is built.
        first.pause().stop().destroy();
        Host.settle(300);
        // The second activity is built from scratch, so the order it shows must survive the first
        // activity's destruction.
        RecyclerView mixAgain = rows(Robolectric.buildActivity(MainActivity.class).setup().get(), 0, R.id.titleTextView);
        // The mix shows its cached list first, then the stored favourites.
        for (int i = 0; i < 30 && !titles(mixAgain).get(0).equals("Northern Lights Radio"); i++) {
            // Waits up to 30 × 100 ms for the first title to change before the whole list is
            // compared.
            Host.settle(100);
        }
        assertEquals(Arrays.asList("Northern Lights Radio", "Harbour FM"), titles(mixAgain));
    }
}
