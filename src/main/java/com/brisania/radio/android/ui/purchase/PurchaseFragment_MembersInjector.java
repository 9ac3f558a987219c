/*
 * Generated Dagger injector that sets PurchaseFragment.premiumHelper. injectMembers asks the
 * Provider for an instance on each call and hands it to the static injectPremiumHelper, which
 * writes the package-private field directly.
 */
package com.brisania.radio.android.ui.purchase;

import com.brisania.radio.android.helper.PremiumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseFragment_MembersInjector implements MembersInjector<PurchaseFragment> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  public PurchaseFragment_MembersInjector(Provider<PremiumHelper> premiumHelperProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
  }

  public static MembersInjector<PurchaseFragment> create(
      Provider<PremiumHelper> premiumHelperProvider) {
    return new PurchaseFragment_MembersInjector(premiumHelperProvider);
  }

  @Override
  public void injectMembers(PurchaseFragment instance) {
    // Scoping, such as whether PremiumHelper is one shared instance, is decided by the Provider,
    // not here.
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  public static void injectPremiumHelper(PurchaseFragment instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
