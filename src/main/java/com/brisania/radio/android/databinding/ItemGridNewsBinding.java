/*
 * Holds the views of the item_grid_news cell: a MaterialCardView root with an equalizer view, a
 * floating favorite button, an image and a name label. The inflate overloads create the cell,
 * optionally under a parent, and pass its root to bind. bind can also be called directly on an
 * already inflated cell. Either way the holder is built only after all four children are found.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import androidx.viewbinding.ViewBindings;

public final class ItemGridNewsBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EqualizerView equalizerView;

  @NonNull
  public final FloatingActionButton favoriteButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvName;

  private ItemGridNewsBinding(@NonNull MaterialCardView rootView,
      @NonNull EqualizerView equalizerView, @NonNull FloatingActionButton favoriteButton,
      @NonNull ImageView image, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.equalizerView = equalizerView;
    this.favoriteButton = favoriteButton;
    this.image = image;
    this.tvName = tvName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens through addView so the
    // returned root is the card. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_grid_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridNewsBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // IDs are checked alphabetically: a cell missing both image and tvName reports image, because
    // the block is left while id holds R.id.image.
    missingId: {
      id = R.id.equalizerView;
      EqualizerView equalizerView = (EqualizerView) ViewBindings.findChildViewById(rootView, id);
      if (equalizerView == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      FloatingActionButton favoriteButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a MaterialCardView.
      return new ItemGridNewsBinding((MaterialCardView) rootView, equalizerView, favoriteButton,
          image, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
