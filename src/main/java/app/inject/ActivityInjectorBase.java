/*
 * Gathers the inject interfaces for the main, earn-reward, consent, splash and walkthrough
 * activities into one abstract type, which AppComponent.ActivityCImpl extends to implement them
 * all.
 */
package app.inject;

import main.MainActivityInjector;
import purchase.EarnRewardActivityInjector;
import splash.ConsentActivityInjector;
import splash.SplashActivityInjector;
import app.ui.WalkthroughActivityInjector;

public abstract class ActivityInjectorBase implements MainActivityInjector, EarnRewardActivityInjector,
        ConsentActivityInjector, SplashActivityInjector, WalkthroughActivityInjector,
        dagger.hilt.android.internal.managers.f_2.a_2, cc.a_2 {
}
