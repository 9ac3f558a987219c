/*
 * Provider that builds a RadioCache from a Context taken from another provider.
 */
package com.brisania.radio.api;

import android.content.Context;

import javax.inject.Provider;

public final class RadioCache_Factory implements Provider {
    private final Provider contextProvider;

    public RadioCache_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RadioCache_Factory create(Provider contextProvider) {
        return new RadioCache_Factory(contextProvider);
    }

    public static RadioCache newInstance(Context context) {
        return new RadioCache(context);
    }

    @Override
    public RadioCache get() {
        // Each get() creates a new cache. Instances share data only through the per-type files.
        return newInstance((Context) this.contextProvider.get());
    }
}
