/*
 * Binds one list row for a radio: its title, optionally followed by the type label, its country, a
 * thumbnail, a favorite star, the equalizer and a move handle. The star follows FavoriteManager
 * and is shown only to premium users, and tapping it toggles the favorite. When a
 * StartDragListener exists, touching the handle starts a drag, and new favorites are inserted at
 * this row's adapter position. The adapter's setShowType and setPlaying calls must come before
 * bind, because getTypeText and isPlaying read them.
 */
package com.brisania.radio.android.ui.hourly;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brisania.radio.android.App;
import com.brisania.radio.android.R;
import com.brisania.radio.android.databinding.ItemNewsLinearBinding;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.api.domain.Radio;
import com.brisania.radio.api.util.bean.RadioType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import favorites.FavoriteManager;

import java.util.Locale;

public class RadioLinearViewHolder extends RadioViewHolder {
    private final ItemNewsLinearBinding binding;
    private final PremiumHelper purchaseService;
    private final StartDragListener dragListener;
    private final FavoriteManager favoriteHandler;
    private boolean isLast;

    public static RadioLinearViewHolder create(ViewGroup parent, PremiumHelper billing,
                                               StartDragListener dragListener) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_linear,
                        parent, false);
        return new RadioLinearViewHolder(view, billing, dragListener);
    }

    public RadioLinearViewHolder(View itemView, PremiumHelper billing,
                                 StartDragListener dragListener) {
        super(itemView);
        binding = ItemNewsLinearBinding.bind(itemView);
        purchaseService = billing;
        this.dragListener = dragListener;
        favoriteHandler = new FavoriteManager(App.getInstance());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public <X extends Radio> void bind(X radio) {
        binding.titleTextView.setText(radio.getName());
        // For example, when showType is on and the radio is HOURLY, the title becomes the name,
        // then " - ", then the hourly tab label. Otherwise getTypeText gives "" and the plain name
        // stays.
        String typeText = getTypeText(radio.getRadioType());
        if (!TextUtils.isEmpty(typeText)) {
            binding.titleTextView.setText(String.format(Locale.getDefault(), "%s - %s",
                    radio.getName(), typeText));
        }
        binding.channelNameTextView.setText(radio.getCountryName());
        // load the thumbnail as a drawable, transform it and show it
        RequestManager requestManager = Glide.with(binding.channelImageView);
        String thumb = radio.getThumb();
        RequestBuilder<Drawable> request = requestManager.load(thumb);
        request.transform(new CenterCrop()).into(binding.channelImageView);
        // The move handle is visible only when a drag listener was supplied, which is the same
        // condition that switches favorites to position-based insertion.
        binding.moveButton.setVisibility(dragListener != null ? View.VISIBLE : View.GONE);
        int vis = purchaseService.isPremium() ? View.VISIBLE : View.GONE;
        boolean fav = favoriteHandler.isFavorite(radio);
        binding.favoriteButton.setImageResource(fav ?
                R.drawable.ic_round_star_24 : R.drawable.ic_round_star_border_24);
        binding.favoriteButton.setVisibility(vis);
        // The listener is rebuilt on each bind so a recycled row acts on the radio it currently
        // shows.
        binding.favoriteButton.setOnClickListener(new ClickDispatcher(1, this, radio));
        if (isPlaying()) {
            binding.equalizerView.setVisibility(View.VISIBLE);
            binding.equalizerView.animateBars();
        } else {
            binding.equalizerView.stopBars();
            binding.equalizerView.setVisibility(View.GONE);
        }
        // The lambda captures this holder, so the drag begins for the row the handle belongs to.
        binding.moveButton.setOnTouchListener((v, event) -> {
            return onMoveTouch(this, v, event);
        });
    }

    public static boolean onMoveTouch(RadioLinearViewHolder linearViewHolder, View v,
                                      MotionEvent event) {
        return linearViewHolder.handleMoveTouch(v, event);
    }

    /**
     * Only ACTION_DOWN starts a drag. Returning false leaves the touch unconsumed, so the view's
     * other touch handling still runs.
     */
    private boolean handleMoveTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (dragListener != null) {
                dragListener.onStartDrag(this);
            }
        }
        return false;
    }

    public static void onFavoriteClick(RadioLinearViewHolder viewHolder, Radio radio, View v) {
        viewHolder.toggleFavorite(radio, v);
    }

    private void toggleFavorite(Radio radio, View v) {
        if (favoriteHandler.isFavorite(radio)) {
            favoriteHandler.removeFavorite(radio);
            radio.setFavorite(false);
        } else {
            // In drag mode the favorite is placed at the row's adapter position, so it keeps its
            // visible place. Otherwise addFavorite decides where it goes.
            if (dragListener != null) {
                favoriteHandler.addFavoriteAt(radio, getAdapterPosition());
            } else {
                favoriteHandler.addFavorite(radio);
            }
            radio.setFavorite(true);
        }
        binding.favoriteButton.setImageResource(radio.isFavorite() ?
                R.drawable.ic_round_star_24 : R.drawable.ic_round_star_border_24);
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * The adapter's owner implements this interface, and handleMoveTouch calls it with the holder
     * whose move handle was pressed.
     */
    public interface StartDragListener {
        void onStartDrag(RadioLinearViewHolder viewHolder);
    }

    /**
     * This is read only by getTypeText, so it must be set before bind, as RadioLinearNewsAdapter
     * does.
     */
    private boolean showType;

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    /**
     * Returns "" when the type is null, when showType is off, or when the type is not one of the
     * four listed. An empty result leaves the title as the plain name.
     */
    private String getTypeText(RadioType radioType) {
        if (radioType == null || !showType) return "";
        if (radioType == RadioType.HOURLY) {
            return getString(R.string.hourly_tab);
        } else if (radioType == RadioType.LIVE) {
            return getString(R.string.live_tab);
        } else if (radioType == RadioType.SHORTS) {
            return getString(R.string.shorts_tab);
        } else if (radioType == RadioType.SHOWS) {
            return getString(R.string.show);
        } else {
            return "";
        }
    }
}
