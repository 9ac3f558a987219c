/*
 * Fills a WalkthroughActivity's fields from javax.inject providers. Style and prefs go through
 * BaseActivity_MembersInjector.injectStyle and injectPrefs, then the prefs field declared on
 * WalkthroughActivity itself is set. Each field has its own provider, which is why two Prefs
 * providers are taken.
 */
package com.brisania.radio.android.ui.walkthrough;

import com.brisania.radio.android.base.BaseActivity_MembersInjector;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.android.util.Style;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WalkthroughActivity_MembersInjector implements MembersInjector<WalkthroughActivity> {
  private final Provider<Style> styleProvider;

  private final Provider<Prefs> prefsProvider;

  // Feeds only WalkthroughActivity's own prefs field; prefsProvider feeds the one set through
  // BaseActivity_MembersInjector.
  private final Provider<Prefs> prefsProvider2;

  public WalkthroughActivity_MembersInjector(Provider<Style> styleProvider,
      Provider<Prefs> prefsProvider, Provider<Prefs> prefsProvider2) {
    this.styleProvider = styleProvider;
    this.prefsProvider = prefsProvider;
    this.prefsProvider2 = prefsProvider2;
  }

  public static MembersInjector<WalkthroughActivity> create(Provider<Style> styleProvider,
      Provider<Prefs> prefsProvider, Provider<Prefs> prefsProvider2) {
    return new WalkthroughActivity_MembersInjector(styleProvider, prefsProvider, prefsProvider2);
  }

  @Override
  public void injectMembers(WalkthroughActivity instance) {
    // Fields set through BaseActivity_MembersInjector are assigned before the subclass field,
    // matching the constructor's argument order.
    BaseActivity_MembersInjector.injectStyle(instance, styleProvider.get());
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPrefs(instance, prefsProvider2.get());
  }

  public static void injectPrefs(WalkthroughActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
