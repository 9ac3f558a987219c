/*
 * List row for one channel. Bind writes the title (optionally suffixed with a tab label for the
 * channel's filter type), the subtitle, the artwork, the favorite star and the equalizer state,
 * and wires the drag handle and star to their listeners. The drag handle is shown only when a drag
 * listener was given, and touching it can start a reorder through TouchListener. The star is shown
 * only to premium users.
 */
package app.ui.channels;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.App;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.stevenclift.scradio.R;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import databinding.LinearCardViewHolder;
import filter.FilterType;
import model.MediaTrack;
import premium.PremiumChecker;
import storage.FavoriteStore;

import java.util.Locale;

public class LinearChannelHolder extends ChannelHolder {

    /**
     * Marker type with no methods. TouchListener casts it to FragmentCallback to reach the
     * fragment.
     */
    public interface DragListener {

    }

    public final FavoriteStore<MediaTrack> favorites;

    public final DragListener dragListener;

    public final PremiumChecker settings;

    public final LinearCardViewHolder binding;

    public boolean showGenre;

    public LinearChannelHolder(@NonNull View itemView, PremiumChecker settings, @Nullable DragListener dragListener) {
        super(itemView);
        binding = LinearCardViewHolder.bind(itemView);
        this.settings = settings;
        this.dragListener = dragListener;
        this.favorites = new FavoriteStore<>(App.store, MediaTrack.class);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bind(Object track) {
        MediaTrack channel = (MediaTrack) track;

        ((TextView) binding.title).setText(channel.getName());

        FilterType filterType = channel.getFilterType();
        // A label applies only when showGenre is on and the track has a filter type. Other types,
        // such as MIX, leave the label empty.
        boolean isMix = filterType != null && showGenre;
        String label = "";
        if (isMix) {
            if (filterType == FilterType.HOURLY) {
                label = formatString(R.string.hourly_tab);
            } else if (filterType == FilterType.LIVE) {
                label = formatString(R.string.live_tab);
            } else if (filterType == FilterType.SHORTS) {
                label = formatString(R.string.shorts_tab);
            } else if (filterType == FilterType.SHOWS) {
                label = formatString(R.string.show);
            }
        }

        // Example: a channel named News with filter type LIVE and showGenre on gets "News - "
        // followed by the live tab string. With an empty label, the plain name set above stays.
        if (!TextUtils.isEmpty(label)) {
            ((TextView) binding.title).setText(String.format(Locale.getDefault(), "%s - %s", channel.getName(), label));
        }

        ((TextView) binding.name).setText(channel.getSubtitle());

        Glide.with((ShapeableImageView) binding.image)
                .load(channel.getImageUrl())
                .d()
                .into((ShapeableImageView) binding.image);

        ((ImageView) binding.move).setVisibility(dragListener == null ? View.GONE : View.VISIBLE);
        // Visibility and the listener are reset at every bind because holders are recycled.
        int visibility = settings.isPremium() ? View.VISIBLE : View.GONE;
        boolean favorite = favorites.isFavorite(channel);
        ((ImageView) binding.favorite).setImageResource(favorite ? R.drawable.ic_round_star_24 : R.drawable.ic_round_star_border_24);
        ((ImageView) binding.favorite).setVisibility(visibility);
        ((ImageView) binding.favorite).setOnClickListener(new LinearFavoriteClickListener(this, channel));

        // The explicit stop and hide in the else branch keep a recycled row from animating for a
        // track that is not playing.
        if (playing) {
            ((EqualizerView) binding.equalizer).setVisibility(View.VISIBLE);
            ((EqualizerView) binding.equalizer).animateBars();
        } else {
            ((EqualizerView) binding.equalizer).stopBars();
            ((EqualizerView) binding.equalizer).setVisibility(View.GONE);
        }

        ((ImageView) binding.move).setOnTouchListener(new TouchListener(this));
    }
}
