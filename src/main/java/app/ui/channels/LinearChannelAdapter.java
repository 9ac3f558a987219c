/*
 * Vertical list variant of the channel adapter. Holders come from the linear item layout, with the
 * premium checker and an optional drag listener; a null listener hides each row's drag handle.
 * Before each bind it copies equalizerEnabled into the holder's showGenre flag, which turns on the
 * filter-type suffix in titles.
 */
package app.ui.channels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stevenclift.scradio.R;

import model.MediaTrack;
import premium.PremiumChecker;

import java.util.List;

public class LinearChannelAdapter extends ChannelAdapter<LinearChannelHolder> {

    public final PremiumChecker settings;

    public final LinearChannelHolder.DragListener dragListener;

    public boolean equalizerEnabled;

    public LinearChannelAdapter(@NonNull List<MediaTrack> items, MediaTrack selected, PremiumChecker settings, @Nullable LinearChannelHolder.DragListener listener) {
        super(items, selected);
        this.settings = settings;
        this.dragListener = listener;
    }

    @NonNull
    @Override
    public LinearChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.item_news_linear, parent, false);
        return new LinearChannelHolder(root, settings, dragListener);
    }

    @Override
    public void onBindViewHolder(@NonNull LinearChannelHolder holder, int position) {
        // This is set before super so that the flag is already in place when bind runs.
        holder.showGenre = equalizerEnabled;
        getItemCount();
        super.onBindViewHolder(holder, position);
    }
}
