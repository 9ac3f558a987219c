package com.brisania.radio.android.ui.hourly;

import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.util.ListViewTypeProvider;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.api.RadioCache;
import com.brisania.radio.api.provider.RadioProvider;

/**
 * Fills the five package-private fields of RadiosFragment. Those fields must stay non-private,
 * because the static inject methods below assign them directly.
 */
public final class RadiosFragment_MembersInjector implements kd.a_2 {
  private final de.a_2 listViewTypeProvider;

  private final de.a_2 radioProvider;

  private final de.a_2 purchaseServiceProvider;

  private final de.a_2 prefsProvider;

  private final de.a_2 radioCacheProvider;

  public RadiosFragment_MembersInjector(de.a_2 listViewTypeProvider,
      de.a_2 radioProvider, de.a_2 purchaseServiceProvider,
      de.a_2 prefsProvider, de.a_2 radioCacheProvider) {
    this.listViewTypeProvider = listViewTypeProvider;
    this.radioProvider = radioProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.prefsProvider = prefsProvider;
    this.radioCacheProvider = radioCacheProvider;
  }

  public static kd.a_2 create(
      de.a_2 listViewTypeProvider, de.a_2 radioProvider,
      de.a_2 purchaseServiceProvider, de.a_2 prefsProvider,
      de.a_2 radioCacheProvider) {
    return new RadiosFragment_MembersInjector(listViewTypeProvider, radioProvider, purchaseServiceProvider, prefsProvider, radioCacheProvider);
  }

  /**
   * Untyped overload. Any instance that is not a RadiosFragment fails the cast with
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((RadiosFragment) instance);
  }

  /**
   * Each provider's get is called once per injection, in this order. Every field is therefore set
   * to whatever the provider returns at that moment.
   */
  public void injectMembers(RadiosFragment instance) {
    injectListViewTypeProvider(instance, (ListViewTypeProvider) listViewTypeProvider.get());
    injectRadioProvider(instance, (RadioProvider) radioProvider.get());
    injectPurchaseService(instance, (PremiumHelper) purchaseServiceProvider.get());
    injectPrefs(instance, (Prefs) prefsProvider.get());
    injectRadioCache(instance, (RadioCache) radioCacheProvider.get());
  }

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
