/*
 * Toggles a list channel's favorite state on click, then mirrors it into the track's flag and the
 * star icon.
 */
package app.ui.channels;

import android.view.View;
import android.widget.ImageView;

import com.stevenclift.scradio.R;

import model.MediaTrack;

public final class LinearFavoriteClickListener implements View.OnClickListener {
    public final LinearChannelHolder holder;
    public final MediaTrack channel;

    public LinearFavoriteClickListener(LinearChannelHolder holder,
                                       MediaTrack channel) {
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public final void onClick(View v) {
        LinearChannelHolder holder = this.holder;
        MediaTrack channel = this.channel;
        boolean favorite = !holder.favorites.isFavorite(channel);
        if (favorite) {
            // When the row is draggable, the channel is stored at the row's current adapter
            // position instead of being appended. getAdapterPosition returns -1 when the holder
            // has no position, and addAt receives that value as it is.
            if (holder.dragListener != null) {
                holder.favorites.addAt(channel, holder.getAdapterPosition());
            } else {
                holder.favorites.add(channel);
            }
        } else {
            holder.favorites.remove(channel);
        }
        channel.setFavorite(favorite);
        ImageView button = (ImageView) holder.binding.favorite;
        button.setImageResource(channel.isFavorite() ? R.drawable.ic_round_star_24 : R.drawable.ic_round_star_border_24);
    }
}
