/*
 * Shows radios in a grid by letting RadioAdapter track the playing station and only creating grid
 * holders. Every holder it creates gets the same PremiumHelper, which decides whether the favorite
 * button is shown.
 */
package com.brisania.radio.android.ui.hourly;

import android.view.ViewGroup;

import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.api.domain.Radio;

import java.util.List;

public class GridRadioAdapter extends RadioAdapter<GridRadioViewHolder> {
    private final PremiumHelper purchaseService;

    public GridRadioAdapter(List<Radio> items, Radio playing, PremiumHelper billing) {
        super(items, playing);
        this.purchaseService = billing;
    }

    @Override
    public GridRadioViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return GridRadioViewHolder.create(parent, purchaseService);
    }
}
