package com.brisania.radio.api;

import android.content.Context;

import de.a_2;

public final class RadioCache_Factory implements a_2 {
    private final a_2 contextProvider;

    public RadioCache_Factory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RadioCache_Factory create(a_2 contextProvider) {
        return new RadioCache_Factory(contextProvider);
    }

    public static RadioCache newInstance(Context context) {
        return new RadioCache(context);
    }

    @Override
    public RadioCache get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
