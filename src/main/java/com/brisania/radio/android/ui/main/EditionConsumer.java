/*
 * Forwards each Edition it receives to MainActivity's edition-change handler, casting the stored
 * object to MainActivity on every call.
 */
package com.brisania.radio.android.ui.main;

import androidx.core.util.Consumer;

import com.brisania.radio.api.domain.Edition;

public final class EditionConsumer implements Consumer<Edition> {
    public final Object activity;

    public EditionConsumer(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Edition obj) {
        MainActivity.handleEditionChange((MainActivity) this.activity, (Edition) obj);
    }
}
