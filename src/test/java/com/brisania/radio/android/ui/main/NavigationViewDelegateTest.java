/*
 * Checks the navigation drawer under Robolectric. Each menu item either asks Android to start an
 * activity, whose Intent action, data and extras are asserted, or shows a dialog or fragment. The
 * change-edition item opens a dialog whose choice renames the editions tab and reloads that page
 * from the stub API. setUp builds one MainActivity that the choose helper and both tests share.
 */
package com.brisania.radio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.brisania.radio.android.R;
import com.brisania.radio.android.ui.purchase.EarnRewardActivity;
import com.brisania.radio.android.ui.widget.HelpInfoDialog;
import com.brisania.radio.android.ui.widget.dialog.SetEditionDialog;
import com.google.android.material.navigation.NavigationView;

import host.Host;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationViewDelegateTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.useApiServer();
        // The activity is built after the stub is running, so its first loads reach the server.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the drawer item and returns the next activity the app asks for, or null. */
    private Intent choose(int itemId) {
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(itemId, 0);
        // Idling 250 ms runs what the menu action posts with a delay. Host.nextStartedActivity
        // takes the intent off Robolectric's queue, so each call sees only starts not yet read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent started = Host.nextStartedActivity();
        // Polls up to 30 more times at 100 ms for a start that arrives later; when none comes it
        // returns null, and callers that use the result then throw a NullPointerException.
        for (int i = 0; i < 30 && started == null; i++) {
            Host.settle(100);
            started = Host.nextStartedActivity();
        }
        return started;
    }

    @Test
    public void eachDrawerItemStartsItsIntentOrScreen() {
        // The four items here are checked only by their data URI, so they fail here if an item
        // stops starting an activity.
        assertEquals("http://videochannel.example", choose(R.id.itemTvNews).getDataString());
        assertEquals("http://broadcaster.example/schedules/?app", choose(R.id.itemSchedule).getDataString());
        assertEquals("http://broadcaster.example/e-news?app", choose(R.id.itemNewsLater).getDataString());
        assertEquals("http://broadcaster.example/?app", choose(R.id.itemWebsite).getDataString());
        Intent privacy = choose(R.id.itemPrivacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://broadcaster.example/privacy-policy/", privacy.getDataString());

        Intent share = choose(R.id.itemShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        Intent comments = choose(R.id.itemComments);
        assertEquals(Intent.ACTION_CHOOSER, comments.getAction());
        Intent mail = comments.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("comments@broadcaster.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // No store answers the in-app review request here, so the store page opens.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.player", choose(R.id.itemRate).getDataString());

        // The pro item names EarnRewardActivity as an explicit component instead of using a URI.
        assertEquals(EarnRewardActivity.class.getName(), choose(R.id.itemPro).getComponent().getClassName());

        // The help item starts no activity, so choose polls out and returns null. The check below
        // looks for the help fragment tagged "terms" instead.
        choose(R.id.itemHelp);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("terms") instanceof HelpInfoDialog);
    }

    @Test
    public void aNewEditionIsSavedNamesTheEditionsTabAndReloadsItsList() {
        // Page 2 is the editions page; its fragment is tagged "f2".
        main.binding.viewPager.setCurrentItem(2, false);
        Host.settle(1500);
        View editions = main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        assertTrue(Host.texts(main.binding.tabLayout).contains(main.getString(R.string.edition_tab)));

        // choose still polls for about 3 s because no activity starts; the edition dialog is then
        // the latest dialog shown.
        choose(R.id.itemChaneEdition);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetEditionDialog);
        ((RadioGroup) dialog.findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        // Picks the second option in the radio group and confirms it.
        dialog.findViewById(R.id.okButton).performClick();
        // The 1.5 s settle lets the editions list reload from the stub.
        Host.settle(1500);

        assertFalse(dialog.isShowing());
        // The tab now carries the new edition's name, and the page lists that edition's stations
        // in place of the former edition's.
        assertTrue(Host.texts(main.binding.tabLayout).contains("South Edition"));
        assertTrue(Host.texts(editions).contains("Southside Beats"));
        assertFalse(Host.texts(editions).contains("World Beat Live"));
    }
}
