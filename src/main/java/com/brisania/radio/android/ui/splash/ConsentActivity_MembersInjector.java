/*
 * Assigns a ConsentActivity's dependencies from four Dagger providers. Style and prefs belong to
 * BaseActivity and are set through its injector, while consentPrefs and colorTool are written by
 * the static helpers here. Each injectMembers call asks every provider for one value and casts it
 * to the field type.
 */
package com.brisania.radio.android.ui.splash;

import com.brisania.radio.android.base.BaseActivity_MembersInjector;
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
public final class ConsentActivity_MembersInjector implements MembersInjector<ConsentActivity> {
  // The providers are raw-typed and kept for the injector's lifetime; the casts in injectMembers
  // restore the field types.
  private final Provider styleProvider;

  private final Provider prefsProvider;

  private final Provider consentPrefsProvider;

  private final Provider colorToolProvider;

  // The order must stay style, prefs, consent prefs, color tool in both create and the
  // constructor. With the raw Provider type, a swap shows up only as a ClassCastException in
  // injectMembers.
  public ConsentActivity_MembersInjector(Provider styleProvider,
      Provider prefsProvider, Provider consentPrefsProvider,
      Provider colorToolProvider) {
    this.styleProvider = styleProvider;
    this.prefsProvider = prefsProvider;
    this.consentPrefsProvider = consentPrefsProvider;
    this.colorToolProvider = colorToolProvider;
  }

  public static MembersInjector<ConsentActivity> create(Provider styleProvider,
      Provider prefsProvider, Provider consentPrefsProvider,
      Provider colorToolProvider) {
    // create only forwards to the constructor, keeping the same argument order.
    return new ConsentActivity_MembersInjector(styleProvider, prefsProvider, consentPrefsProvider, colorToolProvider);
  }

  @Override
  public void injectMembers(ConsentActivity instance) {
    // Base-class fields are filled first, then this class's own fields, so BaseActivity state is
    // in place before the activity-specific fields.
    BaseActivity_MembersInjector.injectStyle(instance, (Style) styleProvider.get());
    BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) prefsProvider.get());
    injectConsentPrefs(instance, (ConsentPrefs) consentPrefsProvider.get());
    injectColorTool(instance, (ColorTool) colorToolProvider.get());
  }

  // These write package-private fields directly, so this class must stay in the same package as
  // ConsentActivity.
  public static void injectColorTool(ConsentActivity instance, ColorTool colorTool) {
    instance.colorTool = colorTool;
  }

  public static void injectConsentPrefs(ConsentActivity instance, ConsentPrefs consentPrefs) {
    instance.consentPrefs = consentPrefs;
  }
}
