/*
 * Sets BottomPlayerFragment's premiumHelper from a provider, either through injectMembers or
 * through the static setter.
 */
package com.brisania.radio.android.ui.main;

import com.brisania.radio.android.helper.PremiumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * An injector for {@link com.brisania.radio.android.ui.main.BottomPlayerFragment} that is aware of the injected
 * fields in {@link com.brisania.radio.android.ui.main.BottomPlayerFragment}.
 */
public final class BottomPlayerFragment_MembersInjector implements MembersInjector<BottomPlayerFragment> {
  /**
   * Queried once per injectMembers call, so each injected fragment gets whatever the provider
   * returns at that moment.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  public BottomPlayerFragment_MembersInjector(Provider<PremiumHelper> premiumHelperProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
  }

  public static MembersInjector<BottomPlayerFragment> create(
      Provider<PremiumHelper> premiumHelperProvider) {
    return new BottomPlayerFragment_MembersInjector(premiumHelperProvider);}

  @Override
  public void injectMembers(BottomPlayerFragment instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class shares the fragment's
   * package.
   */
  public static void injectPremiumHelper(BottomPlayerFragment instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
