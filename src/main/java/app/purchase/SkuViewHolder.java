/*
 * Binds one SkuDetails to a card that shows its price and title in a single text view.
 */
package app.purchase;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.card.MaterialCardView;
import com.stevenclift.scradio.R;

import app.ads.ui.LabelHolder;
import app.ui.common.ItemViewHolder;

import java.util.Locale;

public class SkuViewHolder extends ItemViewHolder<SkuDetails> {
    public final LabelHolder binding;

    /**
     * itemView must be a MaterialCardView containing R.id.textView. If that view is missing, a
     * NullPointerException naming its resource is thrown.
     */
    public SkuViewHolder(View itemView) {
        super(itemView);
        MaterialCardView cardView = (MaterialCardView)itemView;
        TextView textView = (TextView) c1.a_2.b(itemView, R.id.textView);
        if (textView == null) {
            String missingId = itemView.getResources().getResourceName(R.id.textView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            binding = new LabelHolder(cardView, cardView, textView, 1);
        }
    }

    /**
     * Reads price and title from item.b and joins them with a space using the default locale. For
     * example, price 1.99 and title Gold give "1.99 Gold".
     */
    @Override
    public <X extends SkuDetails> void bind(X item) {
        LabelHolder binding = this.binding;
        binding.label.setText(String.format(Locale.getDefault(), "%s %s", item.b.optString("price"), item.b.optString("title")));
    }
}
