/*
 * Dagger members injector for MainActivity: the constructor or create stores seven raw providers,
 * and injectMembers takes one value from each, casts it to its field type and assigns it. Style
 * and prefs go through BaseActivity_MembersInjector because those fields are declared on
 * BaseActivity. The other five fields are set through this class's static setters, which assign
 * MainActivity's non-private fields directly.
 */
package com.brisania.radio.android.ui.main;

import com.brisania.radio.api.provider.EditionProvider;
import com.brisania.radio.android.base.BaseActivity_MembersInjector;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.ui.main.pager.PageProvider;
import com.brisania.radio.android.util.ColorTool;
import com.brisania.radio.android.util.ListViewTypeProvider;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.android.util.Style;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets MainActivity's fields from seven raw providers, casting each value when injectMembers
 * runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // The providers are raw, so a provider that returns the wrong type fails with ClassCastException
  // in injectMembers, not here at construction.
  private final Provider styleProvider;

  private final Provider prefsProvider;

  private final Provider viewTypeProviderProvider;

  private final Provider colorToolProvider;

  private final Provider editionProviderProvider;

  private final Provider pageProviderProvider;

  private final Provider premiumHelperProvider;

  public MainActivity_MembersInjector(Provider styleProvider, Provider prefsProvider,
      Provider viewTypeProviderProvider, Provider colorToolProvider,
      Provider editionProviderProvider, Provider pageProviderProvider,
      Provider premiumHelperProvider) {
    this.styleProvider = styleProvider;
    this.prefsProvider = prefsProvider;
    this.viewTypeProviderProvider = viewTypeProviderProvider;
    this.colorToolProvider = colorToolProvider;
    this.editionProviderProvider = editionProviderProvider;
    this.pageProviderProvider = pageProviderProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  // Same as the constructor, with the arguments in the same order.
  public static MembersInjector<MainActivity> create(Provider styleProvider,
      Provider prefsProvider, Provider viewTypeProviderProvider, Provider colorToolProvider,
      Provider editionProviderProvider, Provider pageProviderProvider,
      Provider premiumHelperProvider) {
    return new MainActivity_MembersInjector(styleProvider, prefsProvider, viewTypeProviderProvider, colorToolProvider, editionProviderProvider, pageProviderProvider, premiumHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() runs at injection time, so whether the activity receives a shared object or a new
    // one depends on how each provider is scoped.
    BaseActivity_MembersInjector.injectStyle(instance, (Style) styleProvider.get());
    BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) prefsProvider.get());
    injectViewTypeProvider(instance, (ListViewTypeProvider) viewTypeProviderProvider.get());
    injectColorTool(instance, (ColorTool) colorToolProvider.get());
    injectEditionProvider(instance, (EditionProvider) editionProviderProvider.get());
    injectPageProvider(instance, (PageProvider) pageProviderProvider.get());
    injectPremiumHelper(instance, (PremiumHelper) premiumHelperProvider.get());
  }

  // The setters are static, so one field can be set on its own without building an injector.
  public static void injectViewTypeProvider(MainActivity instance,
      ListViewTypeProvider viewTypeProvider) {
    instance.viewTypeProvider = viewTypeProvider;
  }

  public static void injectColorTool(MainActivity instance, ColorTool colorTool) {
    instance.colorTool = colorTool;
  }

  public static void injectEditionProvider(MainActivity instance,
      EditionProvider editionProvider) {
    instance.editionProvider = editionProvider;
  }

  public static void injectPageProvider(MainActivity instance, PageProvider pageProvider) {
    instance.pageProvider = pageProvider;
  }

  public static void injectPremiumHelper(MainActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
