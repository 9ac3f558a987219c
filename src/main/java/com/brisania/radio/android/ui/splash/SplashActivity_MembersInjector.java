/*
 * Fills a SplashActivity's dependencies from five Dagger providers. Style and prefs go through
 * BaseActivity_MembersInjector because they are BaseActivity fields. ConsentPrefs, PremiumHelper
 * and ColorTool are assigned by the static helpers here. Every injectMembers call pulls one value
 * from each provider, casts it and stores it, so whether instances are shared depends on the
 * providers passed in.
 */
package com.brisania.radio.android.ui.splash;

import com.brisania.radio.android.base.BaseActivity_MembersInjector;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.util.ColorTool;
import com.brisania.radio.android.util.ConsentPrefs;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.android.util.Style;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  // Raw providers kept for the injector's lifetime; each get result is cast to its field type in
  // injectMembers.
  private final Provider styleProvider;

  private final Provider prefsProvider;

  private final Provider consentPrefsProvider;

  private final Provider premiumHelperProvider;

  private final Provider colorToolProvider;

  // Parameter order here and in create must be style, prefs, consent prefs, premium helper, color
  // tool. Because the Provider type is raw, a swap compiles and fails only with a ClassCastException.
  public SplashActivity_MembersInjector(Provider styleProvider,
      Provider prefsProvider, Provider consentPrefsProvider,
      Provider premiumHelperProvider, Provider colorToolProvider) {
    this.styleProvider = styleProvider;
    this.prefsProvider = prefsProvider;
    this.consentPrefsProvider = consentPrefsProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.colorToolProvider = colorToolProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider styleProvider,
      Provider prefsProvider, Provider consentPrefsProvider,
      Provider premiumHelperProvider, Provider colorToolProvider) {
    // create forwards its arguments unchanged, so its order must match the constructor's.
    return new SplashActivity_MembersInjector(styleProvider, prefsProvider, consentPrefsProvider, premiumHelperProvider, colorToolProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields are set first, then SplashActivity's own three. premiumHelper and
    // consentPrefs must be set before onStart subscribes and moveNext reads them.
    BaseActivity_MembersInjector.injectStyle(instance, (Style) styleProvider.get());
    BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) prefsProvider.get());
    injectConsentPrefs(instance, (ConsentPrefs) consentPrefsProvider.get());
    injectPremiumHelper(instance, (PremiumHelper) premiumHelperProvider.get());
    injectColorTool(instance, (ColorTool) colorToolProvider.get());
  }

  // Each helper writes a package-private field directly, which ties this class to SplashActivity's
  // package.
  public static void injectColorTool(SplashActivity instance, ColorTool colorTool) {
    instance.colorTool = colorTool;
  }

  public static void injectConsentPrefs(SplashActivity instance, ConsentPrefs consentPrefs) {
    instance.consentPrefs = consentPrefs;
  }

  // premiumHelper is the source of the billing setup that SplashActivity.onStart subscribes to.
  public static void injectPremiumHelper(SplashActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
