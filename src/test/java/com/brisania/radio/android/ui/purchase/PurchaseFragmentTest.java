/*
 * Starts the splash screen and then the main screen against the local API server. It switches the
 * main pager to its first page and checks the purchase list there: three store products followed
 * by a free-subscription row. It then checks three taps: a buy that ends in a billing-error
 * dialog, a second buy that shows exactly one more dialog, and the free row, which starts
 * EarnRewardActivity.
 */
package com.brisania.radio.android.ui.purchase;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.radio.android.R;
import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.android.ui.splash.SplashActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {
    @Before
    public void useApi() throws Exception {
        Host.useApiServer();
    }

    @Test
    public void goProTabListsTheStoreProductsAndTheFreeRowAndABuyEndsUnpaid() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (Host.nextStartedActivity() != null) ;
        main.binding.viewPager.setCurrentItem(0, false);
        Host.settle(300);
        // Looks up the page fragment by the tag "f0", which belongs to position 0, the page
        // selected just above.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("$1.99 Pro for a month", "$14.99 Pro for a year", "$29.99 Pro for life",
                main.getString(R.string.free_subcription_package)), Host.texts(list));

        list.getChildAt(2).performClick();
        Host.settle(300);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Cannot start billing service error code 4", message.getText().toString());

        // Counts the dialogs shown so far, so the check below needs exactly one new dialog from
        // the first row whatever the earlier steps showed.
        int shown = ShadowDialog.getShownDialogs().size();
        list.getChildAt(0).performClick();
        Host.settle(300);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        list.getChildAt(3).performClick();
        assertEquals(EarnRewardActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }
}
