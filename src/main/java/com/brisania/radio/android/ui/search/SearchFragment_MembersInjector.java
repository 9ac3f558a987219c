/*
 * Fills SearchFragment's two package-private dependency fields from Dagger providers when
 * injectMembers runs. Each injection asks both providers for a value again, and the static inject
 * methods can set either field directly.
 */
package com.brisania.radio.android.ui.search;

import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.api.provider.RadioProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<PremiumHelper> purchaseServiceProvider;
    private final Provider<RadioProvider> radioProvider;

    /**
     * Both the constructor and create take the radio provider first, the reverse of the field
     * order above.
     */
    public SearchFragment_MembersInjector(Provider<RadioProvider> radioProvider, Provider<PremiumHelper> purchaseServiceProvider) {
        this.radioProvider = radioProvider;
        this.purchaseServiceProvider = purchaseServiceProvider;
    }

    public static MembersInjector<SearchFragment> create(Provider<RadioProvider> radioProvider, Provider<PremiumHelper> purchaseServiceProvider) {
        return new SearchFragment_MembersInjector(radioProvider, purchaseServiceProvider);
    }

    public static void injectPurchaseService(SearchFragment searchFragment, PremiumHelper premiumHelper) {
        searchFragment.purchaseService = premiumHelper;
    }

    public static void injectRadioProvider(SearchFragment searchFragment, RadioProvider radioProvider) {
        searchFragment.radioProvider = radioProvider;
    }

    @Override
    public void injectMembers(SearchFragment searchFragment) {
        // The radio provider is set before the purchase service; neither value is checked for null
        // here.
        injectRadioProvider(searchFragment, this.radioProvider.get());
        injectPurchaseService(searchFragment, this.purchaseServiceProvider.get());
    }
}
