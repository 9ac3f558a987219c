/*
 * Grid variant of the channel adapter. Each holder is inflated from the grid item layout without
 * attaching it to the parent, because RecyclerView adds it. Each holder also gets the shared
 * premium checker, which decides whether the favorite button is shown.
 */
package app.ui.channels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.stevenclift.scradio.R;

import model.MediaTrack;
import premium.PremiumChecker;

import java.util.List;

public class GridChannelAdapter extends ChannelAdapter<GridChannelHolder> {

    public final PremiumChecker settings;

    public GridChannelAdapter(@NonNull List<MediaTrack> items, MediaTrack selected, PremiumChecker settings) {
        super(items, selected);
        this.settings = settings;
    }

    @NonNull
    @Override
    public GridChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.item_grid_news, parent, false);
        return new GridChannelHolder(root, settings);
    }
}
