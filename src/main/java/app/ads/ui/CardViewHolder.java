/*
 * Holds a root object and up to four related objects for one of seven layouts, and variant records
 * which constructor ran, 0 to 6. The same slots hold different widgets in each variant, so code
 * that reads them has to check variant first. getRootView casts root to LinearLayout whatever the
 * variant.
 */
package app.ads.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.radio.android.ui.widget.ErrorView;
import com.brisania.radio.android.ui.widget.SearchView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.TreeMap;

public final class CardViewHolder {
   // Tells which constructor filled the fields.
   public final int variant;
   public final Object root;
   public final Object first;
   public final Object second;
   public Object third;
   public Object fourth;

   /**
    * Variant 6 keeps the application context instead of the one passed in, the name in first and
    * an empty key-sorted TreeMap in second; third and fourth stay null.
    */
   public CardViewHolder(Context context, String name) {
      this.variant = 6;
      this.root = context.getApplicationContext();
      this.first = name;
      this.second = new TreeMap<>();
   }

   /**
    * Every branch casts the same way, so this suits only variants 0, 1, 2, 3 and 5, whose roots
    * are LinearLayouts; for a MaterialCardView or Context root the cast throws.
    */
   public LinearLayout getRootView() {
      switch(this.variant) {
      case 0:
         return (LinearLayout)this.root;
      case 1:
         return (LinearLayout)this.root;
      default:
         return (LinearLayout)this.root;
      }
   }

   public CardViewHolder(LinearLayout root, Button positiveButton, Button negativeButton, ProgressBar progressBar, RadioGroup options) {
      this.variant = 1;
      this.root = root;
      this.first = positiveButton;
      this.second = negativeButton;
      this.third = progressBar;
      this.fourth = options;
   }

   public CardViewHolder(LinearLayout root, ErrorView errorView, ProgressBar progressBar, RecyclerView list, SearchView searchView) {
      this.variant = 2;
      this.root = root;
      this.first = errorView;
      this.second = progressBar;
      this.third = list;
      this.fourth = searchView;
   }

   public CardViewHolder(LinearLayout root, MaterialButton positiveButton, MaterialButton negativeButton, TextView title, Spinner spinner) {
      this.variant = 0;
      this.root = root;
      this.first = positiveButton;
      this.second = negativeButton;
      this.third = title;
      this.fourth = spinner;
   }

   /**
    * Against the argument order, the icon goes to second and the title to third.
    */
   public CardViewHolder(LinearLayout root, ShapeableImageView image, TextView title, ImageView icon, TextView subtitle) {
      this.variant = 5;
      this.root = root;
      this.first = image;
      this.third = title;
      this.second = icon;
      this.fourth = subtitle;
   }

   /**
    * Here first holds the outer scroll view and root holds the inner LinearLayout.
    */
   public CardViewHolder(ScrollView scrollView, LinearLayout root, TextView title, ImageView icon, TextView message) {
      this.variant = 3;
      this.first = scrollView;
      this.root = root;
      this.third = title;
      this.second = icon;
      this.fourth = message;
   }

   /**
    * The title goes to third and the icon to fourth, and root is a MaterialCardView, not a
    * LinearLayout.
    */
   public CardViewHolder(MaterialCardView root, EqualizerView equalizer, FloatingActionButton actionButton, ImageView icon, TextView title) {
      this.variant = 4;
      this.root = root;
      this.first = equalizer;
      this.second = actionButton;
      this.fourth = icon;
      this.third = title;
   }
}
