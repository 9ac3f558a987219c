/*
 * Builds PageProvider instances for dependency injection. The three providers are stored at
 * creation and asked for a PremiumHelper, Context and Prefs each time get runs, so every get
 * returns a fresh PageProvider built from whatever those providers supply then.
 */
package com.brisania.radio.android.ui.main.pager;

import android.content.Context;

import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.util.Prefs;

import javax.inject.Provider;

public final class PageProvider_Factory implements Provider {

    private final Provider premiumHelperProvider;
    private final Provider contextProvider;
    private final Provider prefsProvider;

    public PageProvider_Factory(Provider premiumHelperProvider, Provider contextProvider, Provider prefsProvider) {
        this.premiumHelperProvider = premiumHelperProvider;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public PageProvider get() {

        return newInstance((PremiumHelper) premiumHelperProvider.get(), (Context) contextProvider.get(), (Prefs) prefsProvider.get());
    }

    public static PageProvider_Factory create(Provider premiumHelperProvider, Provider contextProvider, Provider prefsProvider) {
        return new PageProvider_Factory(premiumHelperProvider, contextProvider, prefsProvider);
    }

    /**
     * Constructs directly when the dependencies are already at hand, without going through the
     * stored providers.
     */
    public static PageProvider newInstance(PremiumHelper premiumHelper, Context context, Prefs prefs) {
        return new PageProvider(premiumHelper, context, prefs);
    }
}
