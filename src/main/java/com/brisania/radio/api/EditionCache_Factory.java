package com.brisania.radio.api;

import android.content.Context;

import de.a_2;

public final class EditionCache_Factory implements a_2 {
    private final a_2 contextProvider;

    public EditionCache_Factory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static EditionCache_Factory create(a_2 contextProvider) {
        return new EditionCache_Factory(contextProvider);
    }

    public static EditionCache newInstance(Context context) {
        return new EditionCache(context);
    }

    @Override
    public EditionCache get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
