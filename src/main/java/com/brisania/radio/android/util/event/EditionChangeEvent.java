package com.brisania.radio.android.util.event;

import com.brisania.radio.api.domain.Edition;

/**
 * Posted on the EventBus after the user picks another edition.
 */
public class EditionChangeEvent {
    public final Edition edition;

    public EditionChangeEvent(Edition edition) {
        this.edition = edition;
    }
}
