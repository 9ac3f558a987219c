/*
 * Builds Hilt's generated component chain by hand, from the application's singleton component
 * through a retained component to an activity component. It injects two screens created with new
 * rather than launched. It checks that the running application is App.getInstance() and that both
 * screens receive the very same consent-preference and color-tool objects.
 */
package com.brisania.radio.android.ui.splash;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.brisania.radio.android.App;
import com.brisania.radio.android.App_HiltComponents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    /**
     * Each call builds a fresh retained and activity component around a bare Activity, so any
     * instance shared between two calls must come from the singleton scope.
     */
    private App_HiltComponents.ActivityC activityComponent(App app) {
        App_HiltComponents.SingletonC singleton = (App_HiltComponents.SingletonC) app.generatedComponent();
        App_HiltComponents.ActivityRetainedC retained = (App_HiltComponents.ActivityRetainedC) singleton.retainedComponentBuilder().build();
        return (App_HiltComponents.ActivityC) retained.activityComponentBuilder().activity(new Activity()).build();
    }

    @Test
    public void appStartsAndItsComponentHandsTheScreensTheSameSingletons() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());

        SplashActivity splash = new SplashActivity();
        activityComponent(app).injectSplashActivity(splash);
        ConsentActivity consent = new ConsentActivity();
        activityComponent(app).injectConsentActivity(consent);

        assertNotNull(splash.premiumHelper);
        assertNotNull(splash.consentPrefs);
        // Uses assertSame, not assertEquals, so both screens must hold one and the same instance.
        assertSame(splash.consentPrefs, consent.consentPrefs);
        assertSame(splash.colorTool, consent.colorTool);
    }
}
