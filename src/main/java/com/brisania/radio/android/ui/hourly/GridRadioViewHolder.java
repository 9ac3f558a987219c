/*
 * Binds one grid cell for a radio: its name, a center-cropped thumbnail, an equalizer shown only
 * while this row is the playing one, and a favorite star. The star's icon reflects
 * FavoriteManager, and it is visible only for premium users. Clicking the star toggles the
 * favorite both in FavoriteManager and on the Radio object itself. The playing flag must be set
 * before bind runs, which RadioAdapter.onBindViewHolder does.
 */
package com.brisania.radio.android.ui.hourly;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisania.radio.android.App;
import com.brisania.radio.android.R;
import com.brisania.radio.android.databinding.ItemGridNewsBinding;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.api.domain.Radio;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import favorites.FavoriteManager;

public class GridRadioViewHolder extends RadioViewHolder {
    private ItemGridNewsBinding binding;
    private final PremiumHelper purchaseService;
    private final FavoriteManager favoriteHandler;

    public static GridRadioViewHolder create(ViewGroup parent, PremiumHelper billing) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_news, parent, false);
        return new GridRadioViewHolder(view, billing);
    }

    public GridRadioViewHolder(View itemView, PremiumHelper billing) {
        super(itemView);
        binding = ItemGridNewsBinding.bind(itemView);
        purchaseService = billing;
        // Each holder builds its own FavoriteManager on the application instance, so favorite
        // state is looked up fresh on every bind.
        favoriteHandler = new FavoriteManager(App.getInstance());
    }

    @Override
    public <X extends Radio> void bind(X radio) {
        binding.tvName.setText(radio.getName());
        // load the thumbnail as a drawable, transform it and show it
        RequestManager requestManager = Glide.with(binding.image);
        String thumb = radio.getThumb();
        RequestBuilder<Drawable> request = requestManager.load(thumb);
        request.transform(new CenterCrop()).into(binding.image);
        // Recycled cells may still be animating from an earlier radio. The non-playing branch
        // therefore stops the bars explicitly instead of only hiding them.
        if (isPlaying()) {
            binding.equalizerView.setVisibility(View.VISIBLE);
            binding.equalizerView.animateBars();
        } else {
            binding.equalizerView.stopBars();
            binding.equalizerView.setVisibility(View.GONE);
        }
        // The icon is chosen from FavoriteManager, not from radio.isFavorite(), so the stored list
        // decides what the star shows.
        int vis = purchaseService.isPremium() ? View.VISIBLE : View.GONE;
        boolean fav = favoriteHandler.isFavorite(radio);
        binding.favoriteButton.setImageResource(fav ?
                R.drawable.ic_round_star_24 : R.drawable.ic_round_star_border_24);
        binding.favoriteButton.setVisibility(vis);
        // A new listener is attached on every bind, so a recycled holder reacts for the radio it
        // now shows rather than an earlier one.
        binding.favoriteButton.setOnClickListener(new ClickDispatcher(0, this, radio));
    }

    public static void onFavoriteClick(GridRadioViewHolder viewHolder, Radio radio, View v) {
        viewHolder.toggleFavorite(radio, v);
    }

    /**
     * The Radio flag is updated alongside the stored list. The icon is then redrawn from that
     * flag, so the star flips without a rebind.
     */
    private void toggleFavorite(Radio radio, View v) {
        if (favoriteHandler.isFavorite(radio)) {
            favoriteHandler.removeFavorite(radio);
            radio.setFavorite(false);
        } else {
            favoriteHandler.addFavorite(radio);
            radio.setFavorite(true);
        }
        binding.favoriteButton.setImageResource(radio.isFavorite() ?
                R.drawable.ic_round_star_24 : R.drawable.ic_round_star_border_24);
    }
}
