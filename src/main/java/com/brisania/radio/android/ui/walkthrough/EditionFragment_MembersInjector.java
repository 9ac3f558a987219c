/*
 * Sets the prefs and editionProvider fields of an EditionFragment from two javax.inject providers.
 * injectMembers gets one instance from each provider on every call and passes it to the static
 * setters. Those setters can also be called alone to fill a single field.
 */
package com.brisania.radio.android.ui.walkthrough;

import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.api.provider.EditionProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EditionFragment_MembersInjector implements MembersInjector<EditionFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<EditionProvider> editionProvider;

  public EditionFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<EditionProvider> editionProvider) {
    this.prefsProvider = prefsProvider;
    this.editionProvider = editionProvider;
  }

  public static MembersInjector<EditionFragment> create(Provider<Prefs> prefsProvider,
      Provider<EditionProvider> editionProvider) {
    return new EditionFragment_MembersInjector(prefsProvider, editionProvider);
  }

  // Prefs is obtained and assigned before the edition provider; each call asks the providers
  // again, so whether instances are shared depends on the providers' scoping.
  @Override
  public void injectMembers(EditionFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectEditionProvider(instance, editionProvider.get());
  }

  // Writes straight to the package-private field, which Java allows only because this class is in
  // the fragment's package.
  public static void injectEditionProvider(EditionFragment instance,
      EditionProvider editionProvider) {
    instance.editionProvider = editionProvider;
  }

  public static void injectPrefs(EditionFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
