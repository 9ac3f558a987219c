/*
 * Adds a playing flag to the base holder. The adapter sets the flag before every bind, and
 * subclasses read it to show the equalizer.
 */
package com.brisania.radio.android.ui.hourly;

import android.view.View;

import com.brisania.radio.android.base.BaseViewHolder;
import com.brisania.radio.api.domain.Radio;

public abstract class RadioViewHolder extends BaseViewHolder<Radio> {
    /**
     * Holders are recycled, so the flag is overwritten on every bind and never carried over from
     * another radio.
     */
    private boolean playing;

    public RadioViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
