/*
 * Provider that creates an EditionCache from a Context supplied by another provider.
 */
package com.brisania.radio.api;

import android.content.Context;

import javax.inject.Provider;

public final class EditionCache_Factory implements Provider {
    private final Provider contextProvider;

    public EditionCache_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static EditionCache_Factory create(Provider contextProvider) {
        return new EditionCache_Factory(contextProvider);
    }

    public static EditionCache newInstance(Context context) {
        return new EditionCache(context);
    }

    @Override
    public EditionCache get() {
        // Each get() resolves the Context and returns a new cache. Separate instances share data
        // only through the file on disk.
        return newInstance((Context) this.contextProvider.get());
    }
}
