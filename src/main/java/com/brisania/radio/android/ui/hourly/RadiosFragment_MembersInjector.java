/*
 * Sets RadiosFragment's five injected fields from five Providers given at construction.
 * injectMembers fetches one instance from each provider, in the order of the fields, and assigns
 * it through a static setter per field. The static setters write the fragment's package-private
 * fields directly, so those fields must not become private. create is a static factory equal to
 * the constructor.
 */
package com.brisania.radio.android.ui.hourly;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.util.ListViewTypeProvider;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.api.RadioCache;
import com.brisania.radio.api.provider.RadioProvider;

public final class RadiosFragment_MembersInjector implements MembersInjector {
  private final Provider listViewTypeProvider;

  private final Provider radioProvider;

  private final Provider purchaseServiceProvider;

  private final Provider prefsProvider;

  private final Provider radioCacheProvider;

  public RadiosFragment_MembersInjector(Provider listViewTypeProvider,
      Provider radioProvider, Provider purchaseServiceProvider,
      Provider prefsProvider, Provider radioCacheProvider) {
    this.listViewTypeProvider = listViewTypeProvider;
    this.radioProvider = radioProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.prefsProvider = prefsProvider;
    this.radioCacheProvider = radioCacheProvider;
  }

  public static MembersInjector create(
      Provider listViewTypeProvider, Provider radioProvider,
      Provider purchaseServiceProvider, Provider prefsProvider,
      Provider radioCacheProvider) {
    return new RadiosFragment_MembersInjector(listViewTypeProvider, radioProvider, purchaseServiceProvider, prefsProvider, radioCacheProvider);
  }

  /**
   * Untyped entry point; passing anything other than a RadiosFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((RadiosFragment) instance);
  }

  public void injectMembers(RadiosFragment instance) {
    // Each provider result is cast to the field's type, so a provider of the wrong type fails here
    // at injection time.
    injectListViewTypeProvider(instance, (ListViewTypeProvider) listViewTypeProvider.get());
    injectRadioProvider(instance, (RadioProvider) radioProvider.get());
    injectPurchaseService(instance, (PremiumHelper) purchaseServiceProvider.get());
    injectPrefs(instance, (Prefs) prefsProvider.get());
    injectRadioCache(instance, (RadioCache) radioCacheProvider.get());
  }

  /**
   * The setters are public and static, so a single field can be set on its own, for example from a
   * test.
   */
  public static void injectListViewTypeProvider(RadiosFragment instance,
      ListViewTypeProvider listViewTypeProvider) {
    instance.listViewTypeProvider = listViewTypeProvider;
  }

  public static void injectRadioProvider(RadiosFragment instance, RadioProvider radioProvider) {
    instance.radioProvider = radioProvider;
  }

  public static void injectPurchaseService(RadiosFragment instance,
      PremiumHelper purchaseService) {
    instance.purchaseService = purchaseService;
  }

  public static void injectPrefs(RadiosFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectRadioCache(RadiosFragment instance, RadioCache radioCache) {
    instance.radioCache = radioCache;
  }
}
