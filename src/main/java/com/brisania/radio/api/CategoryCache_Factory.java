package com.brisania.radio.api;

import android.content.Context;

import de.a_2;

public final class CategoryCache_Factory implements a_2 {
    private final a_2 contextProvider;

    public CategoryCache_Factory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CategoryCache_Factory create(a_2 contextProvider) {
        return new CategoryCache_Factory(contextProvider);
    }

    public static CategoryCache newInstance(Context context) {
        return new CategoryCache(context);
    }

    @Override
    public CategoryCache get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
