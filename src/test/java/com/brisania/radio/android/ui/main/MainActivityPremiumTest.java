/*
 * Covers premium behaviour in MainActivity under Robolectric. One test covers the go-pro prompt on
 * the fifth launch and its button, which switches to the first tab. The other covers the drawer's
 * pro item, which starts EarnRewardActivity, and a simulated lifetime purchase that turns on
 * premium controls after a pause and resume. Both tests read the activity's binding,
 * playerFragment and premiumHelper fields directly, and use Host for the stub API, started
 * activities and time passing.
 */
package com.brisania.radio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.brisania.radio.android.R;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.ui.purchase.EarnRewardActivity;
import com.brisania.radio.android.ui.widget.dialog.GoProDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import billing.BillingResult;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class MainActivityPremiumTest {
    @Before
    public void useApi() throws Exception {
        Host.useApiServer();
    }

    private static RecyclerView list(MainActivity main, int page) {
        // The page switch is not animated, and the 1.5 s settle lets the page's network answer
        // land. getView returns null if the fragment has no view yet, which would throw a
        // NullPointerException here.
        main.binding.viewPager.setCurrentItem(page, false);
        Host.settle(1500);
        return main.getSupportFragmentManager().findFragmentByTag("f" + page).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void theFifthLaunchAsksToGoProAndItsButtonOpensThePurchasePage() {
        // commit writes synchronously, so the stored count of 4 is in place before the activity
        // counts this launch as the fifth.
        Host.app().getSharedPreferences("brisania.radio.prefs", Context.MODE_PRIVATE).edit().putInt("launch_count", 4).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While the prompt shows, the pager sits on item 2.
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        assertTrue(Host.app().getSharedPreferences("brisania.radio.prefs", Context.MODE_PRIVATE).getBoolean("go_pro_shown", false));

        // get() throws NoSuchElementException when no GoProDialog was shown, so a missing prompt
        // fails the test here.
        Dialog goPro = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GoProDialog).findFirst().get();
        // Tapping the dialog's startTimerButton must close it, move the pager to item 0 and leave
        // that tab labelled upgrade_to_pro, as it is before any purchase.
        goPro.findViewById(R.id.startTimerButton).performClick();
        assertFalse(goPro.isShowing());
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        assertEquals(main.getString(R.string.upgrade_to_pro), main.binding.tabLayout.getTabAt(0).getText());
    }

    @Test
    public void theDrawersProItemOpensEarnRewardAndAPurchaseMakesMainPremiumOnResume() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The player's queue button is asserted hidden after a row is tapped, as a baseline before
        // premium.
        list(main, 2).getChildAt(0).performClick();
        Host.settle(300);
        View player = main.playerFragment.getView();
        assertEquals(View.GONE, player.findViewById(R.id.queueButton).getVisibility());
        main.binding.navView.getMenu().performIdentifierAction(R.id.itemPro, 0);
        // Idling 250 ms lets work the menu action posted with a delay run before the started
        // activity is read.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(EarnRewardActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());

        // The test stands in for a store that sold the app: only a test may do this.
        ArrayList<Purchase> bought = new ArrayList<>();
        // purchaseState 1 is Play Billing's PURCHASED state, and "lifetime" is the product id the
        // helper receives.
        bought.add(new Purchase("{\"productId\":\"lifetime\",\"purchaseState\":1}"));
        // Calls the listener entry directly with BillingResult.OK, in place of the billing client
        // delivering the purchase.
        PremiumHelper.onPurchasesUpdated(main.premiumHelper, BillingResult.OK, bought);
        // Pausing and then resuming triggers the resume path that applies premium to the screen.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // After premium, tab 0 goes back to playmix_tab, the player shows queue and sleep, the ad
        // and pro item hide, a "terms" fragment is added and the star appears.
        assertEquals(main.getString(R.string.playmix_tab), main.binding.tabLayout.getTabAt(0).getText());
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, player.findViewById(R.id.queueButton).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.sleepButton).getVisibility());
        assertEquals(View.GONE, main.binding.adView.getVisibility());
        assertFalse(main.binding.navView.getMenu().findItem(R.id.itemPro).isVisible());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("terms"));
        // The list is fetched again because the page's view may have been rebuilt since the first
        // tap.
        assertEquals(View.VISIBLE, list(main, 2).getChildAt(0).findViewById(R.id.favoriteButton).getVisibility());
    }
}
