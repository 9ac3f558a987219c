/*
 * Keeps only the label text view; the two cards and the variant number are not stored.
 */
package app.ads.ui;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class LabelHolder {
   public final TextView label;

   public LabelHolder(MaterialCardView card, MaterialCardView innerCard, TextView label, int variant) {
      this.label = label;
   }
}
