package com.brisania.radio.android.ui.main;

import com.brisania.radio.api.domain.Edition;

/**
 * The target is stored as Object and cast on each accept. It must be a MainActivity, and obj must
 * be an Edition.
 */
public final class EditionConsumer implements ce.a_2 {
    public final Object activity;

    public EditionConsumer(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity.handleEditionChange((MainActivity) this.activity, (Edition) obj);
    }
}
