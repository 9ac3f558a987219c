/*
 * Provider that builds a CategoryCache from a Context taken from another provider.
 */
package com.brisania.radio.api;

import android.content.Context;

import javax.inject.Provider;

public final class CategoryCache_Factory implements Provider {
    private final Provider contextProvider;

    public CategoryCache_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CategoryCache_Factory create(Provider contextProvider) {
        return new CategoryCache_Factory(contextProvider);
    }

    public static CategoryCache newInstance(Context context) {
        return new CategoryCache(context);
    }

    @Override
    public CategoryCache get() {
        // Each get() resolves the Context and creates a new cache. Instances share state only
        // through the same file on disk.
        return newInstance((Context) this.contextProvider.get());
    }
}
