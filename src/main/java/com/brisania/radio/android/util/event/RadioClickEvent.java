package com.brisania.radio.android.util.event;

import com.brisania.radio.api.domain.Radio;

import java.util.List;

/**
 * Posted on the EventBus when radios are picked to play: the list to queue and the position to
 * start at.
 */
public class RadioClickEvent {
    public final List<Radio> radios;
    public final int position;

    public RadioClickEvent(List<Radio> radios, int position) {
        this.radios = radios;
        this.position = position;
    }
}
