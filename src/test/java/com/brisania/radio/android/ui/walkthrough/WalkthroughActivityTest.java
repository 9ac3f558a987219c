/*
 * Runs the walkthrough against the local API server. One test swipes to the next page, picks the
 * second edition and taps done. It then checks that the choice is saved in Prefs and titles the
 * main screen's third tab. The other test seeds the edition cache with one edition before start
 * and checks that its name is shown once, not a second time when the server's list also arrives.
 */
package com.brisania.radio.android.ui.walkthrough;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brisania.radio.android.R;
import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.api.EditionCache;
import com.brisania.radio.api.domain.Edition;
import com.google.gson.Gson;
import com.google.android.material.tabs.TabLayout;

import host.Host;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalkthroughActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.useApiServer();
    }

    @Test
    public void doneSavesThePickedEditionAndMainTitlesItsTabWithIt() throws Exception {
        WalkthroughActivity walkthrough = Host.launch(new Intent(Host.app(), WalkthroughActivity.class));
        // Gives the edition list half a second to arrive before the steps that tap it.
        Host.settle(500);
        Host.userStep(walkthrough, "swipe");
        // Taps child 1 of editionsGroup, which is its second entry.
        Host.userStep(walkthrough, "editionsGroup#1");
        Host.userStep(walkthrough, "btnDone");

        assertEquals("South Edition", new Prefs(Host.app()).getEdition().value.getName());
        MainActivity main = Host.launch(Host.nextStartedActivity());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Index 2 is the third tab, where the name of the picked edition is expected.
        assertEquals("South Edition", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void editionsCachedByAnEarlierStartAreListedOnce() throws Exception {
        // Parsed from JSON so that Gson fills the fields by their serialized names, EditionId and
        // Name.
        Edition north = new Gson().fromJson("{\"EditionId\":1,\"Name\":\"North Edition\"}", Edition.class);
        new EditionCache(Host.app()).save(Arrays.asList(north));
        WalkthroughActivity walkthrough = Host.launch(new Intent(Host.app(), WalkthroughActivity.class));
        Host.settle(500);
        assertEquals(1, Collections.frequency(Host.texts(walkthrough.getWindow().getDecorView()), "North Edition"));
    }
}
