/*
 * Toggles a grid channel's favorite state on click. It writes the store, then the track's own
 * flag, then the star icon.
 */
package app.ui.channels;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stevenclift.scradio.R;

import model.MediaTrack;

public final class GridFavoriteClickListener implements View.OnClickListener {
    public final GridChannelHolder holder;
    public final MediaTrack channel;

    public GridFavoriteClickListener(GridChannelHolder holder,
                                     MediaTrack channel) {
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public final void onClick(View v) {
        GridChannelHolder holder = this.holder;
        MediaTrack channel = this.channel;
        // The new state is the inverse of what the store holds now, not of the icon, so repeated
        // taps stay in step with storage.
        boolean favorite = !holder.favorites.isFavorite(channel);
        if (favorite) {
            holder.favorites.add(channel);
        } else {
            holder.favorites.remove(channel);
        }
        channel.setFavorite(favorite);
        FloatingActionButton button = (FloatingActionButton) holder.binding.aux;
        // The icon is read back from the track flag that was just set.
        button.setImageResource(channel.isFavorite() ? R.drawable.ic_round_star_24 : R.drawable.ic_round_star_border_24);
    }
}
