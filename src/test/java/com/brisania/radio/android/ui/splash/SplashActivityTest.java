/*
 * Follows the app's first-start chain of screens, launching through Host each intent that the
 * previous screen started. The first test goes from the launcher through consent and the
 * walkthrough to main, then starts again and expects both consent and the walkthrough to be
 * skipped. The second test runs in a German locale, where the consent form is expected to appear
 * as a dialog instead of an immediate start. It picks the first option and expects that choice to
 * be remembered.
 */
package com.brisania.radio.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.android.ui.walkthrough.WalkthroughActivity;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.useApiServer();
    }

    /** Launches the intent and returns the one the screen starts next, checking its class. */
    private Intent launchThenNext(Intent intent, Class<?> next) throws Exception {
        Host.launch(intent);
        // settle(0) still makes one pass of services and looper plus a final idle, because its
        // loop body runs once before the time check, so a start posted during launch gets queued.
        Host.settle(0);
        Intent started = Host.nextStartedActivity();
        // A NullPointerException here means the launched screen started nothing.
        assertEquals(next.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void firstStartWalksConsentAndWalkthroughToMainAndSecondStartSkipsThem() throws Exception {
        Intent launcher = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        // The inner call launches the launcher intent and checks that it led to ConsentActivity;
        // the outer call launches that result and checks that it led to WalkthroughActivity.
        Intent walk = launchThenNext(launchThenNext(launcher, ConsentActivity.class), WalkthroughActivity.class);
        WalkthroughActivity walkthrough = Host.launch(walk);
        Host.settle(500);
        Host.userStep(walkthrough, "swipe");
        Host.userStep(walkthrough, "btnDone");
        Intent main = Host.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Host.launch(main);

        // Second start: the launcher screen now goes straight to the walkthrough, and the
        // walkthrough goes straight on to main.
        launchThenNext(launchThenNext(launcher, WalkthroughActivity.class), MainActivity.class);
        // Nothing further is queued, so each screen in the chain started exactly one next screen.
        assertNull(Host.nextStartedActivity());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void inTheEeaAFirstStartShowsTheConsentFormAndTheChoiceIsKeptAndOpensTheWalkthrough() throws Exception {
        Intent launcher = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        Intent consentIntent = launchThenNext(launcher, ConsentActivity.class);
        ConsentActivity consent = Host.launch(consentIntent);
        Host.settle(0);
        // Nothing may start while the form is up; the screen waits for the user's choice.
        assertNull(Host.nextStartedActivity());
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Show relevant ads"));

        // Taps the first entry of the dialog's list, which must then start the walkthrough.
        Host.userStep(consent, "select_dialog_listview#0");
        assertEquals(WalkthroughActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        // The choice is kept: the consent screen opens the walkthrough at once, with no form.
        launchThenNext(consentIntent, WalkthroughActivity.class);
    }
}
