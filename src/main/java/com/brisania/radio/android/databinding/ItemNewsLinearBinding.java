/*
 * Gives typed access to the item_news_linear row: a FrameLayout root whose descendants include a
 * MaterialCardView, a channel image and name, a title, an equalizer view, and favorite and move
 * buttons. Both inflate overloads route through bind. bind resolves all seven children under the
 * root before it calls the private constructor, so a holder exists only with every reference set.
 * Here the favorite and move controls are plain ImageViews, unlike the floating favorite button of
 * the grid cell.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import androidx.viewbinding.ViewBindings;

public final class ItemNewsLinearBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView channelImageView;

  @NonNull
  public final TextView channelNameTextView;

  @NonNull
  public final EqualizerView equalizerView;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView moveButton;

  @NonNull
  public final TextView titleTextView;

  private ItemNewsLinearBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ShapeableImageView channelImageView, @NonNull TextView channelNameTextView,
      @NonNull EqualizerView equalizerView, @NonNull ImageView favoriteButton,
      @NonNull ImageView moveButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.channelImageView = channelImageView;
    this.channelNameTextView = channelNameTextView;
    this.equalizerView = equalizerView;
    this.favoriteButton = favoriteButton;
    this.moveButton = moveButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here. Attaching is done by addView below, so bind
    // gets the FrameLayout root. The parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLinearBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // There are seven lookups in alphabetical order. For example, in a row lacking equalizerView
    // and titleTextView, the first three succeed and the fourth breaks out with id set to
    // R.id.equalizerView, so that ID is the one reported.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.channelImageView;
      ShapeableImageView channelImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelImageView == null) {
        break missingId;
      }

      id = R.id.channelNameTextView;
      TextView channelNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelNameTextView == null) {
        break missingId;
      }

      id = R.id.equalizerView;
      EqualizerView equalizerView = (EqualizerView) ViewBindings.findChildViewById(rootView, id);
      if (equalizerView == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageView favoriteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.moveButton;
      ImageView moveButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-FrameLayout root therefore fails
      // with ClassCastException, not with the missing-view error.
      return new ItemNewsLinearBinding((FrameLayout) rootView, cardView, channelImageView,
          channelNameTextView, equalizerView, favoriteButton, moveButton, titleTextView);
    }
    // getResourceName returns a package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/equalizerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
