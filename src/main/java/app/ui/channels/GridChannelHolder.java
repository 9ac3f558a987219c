/*
 * Grid cell for one channel. Bind fills in the name and artwork, runs or stops the equalizer
 * according to the playing flag, and shows the favorite button only to premium users. Bind reads
 * the holder's favorite store, and the click listener attached at each bind writes to it.
 */
package app.ui.channels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brisania.radio.android.App;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stevenclift.scradio.R;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import app.ads.ui.CardViewHolder;
import model.MediaTrack;
import premium.PremiumChecker;
import storage.FavoriteStore;

public class GridChannelHolder extends ChannelHolder {

    public final FavoriteStore<MediaTrack> favorites;

    public final PremiumChecker settings;
    public CardViewHolder binding;

    public GridChannelHolder(@NonNull View itemView, PremiumChecker settings) {
        super(itemView);
        binding = CardViewHolder.bind(itemView);
        this.settings = settings;
        // Each holder builds its own store wrapper over App.store for MediaTrack.
        this.favorites = new FavoriteStore<>(App.store, MediaTrack.class);
    }

    @Override
    public void bind(Object track) {
        MediaTrack channel = (MediaTrack) track;

        ((TextView) binding.label).setText(channel.getName());
        Glide.with((ImageView) binding.extra)
                .load(channel.getImageUrl())
                .d()
                .into((ImageView) binding.extra);

        // Both branches set visibility and animation explicitly because holders are recycled.
        // Otherwise a row that last showed a playing track would keep animating.
        if (playing) {
            ((EqualizerView) binding.primary).setVisibility(View.VISIBLE);
            ((EqualizerView) binding.primary).animateBars();
        } else {
            ((EqualizerView) binding.primary).stopBars();
            ((EqualizerView) binding.primary).setVisibility(View.GONE);
        }
        int visibility = settings.isPremium() ? View.VISIBLE : View.GONE;
        // The star reflects the stored favorite state. A new listener is attached at each bind so
        // that a recycled holder toggles the channel it now shows.
        boolean favorite = favorites.isFavorite(channel);
        ((FloatingActionButton)binding.aux).setImageResource(favorite ? R.drawable.ic_round_star_24 : R.drawable.ic_round_star_border_24);
        ((FloatingActionButton)binding.aux).setVisibility(visibility);
        ((FloatingActionButton)binding.aux).setOnClickListener(new GridFavoriteClickListener(this, channel));
    }
}
