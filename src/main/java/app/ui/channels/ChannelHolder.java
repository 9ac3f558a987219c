/*
 * Base holder for one track row, with a playing flag that the adapter sets just before each bind.
 */
package app.ui.channels;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.common.ItemViewHolder;
import model.MediaTrack;

public abstract class ChannelHolder extends ItemViewHolder<MediaTrack> {

    public boolean playing;

    public ChannelHolder(@NonNull View itemView) {
        super(itemView);
    }
}
