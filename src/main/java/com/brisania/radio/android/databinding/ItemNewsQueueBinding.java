/*
 * Binds item_news_queue, a LinearLayout row with a channel image, a channel name, a title and a
 * move button. These are the same child IDs as the linear news row, without the card, equalizer
 * and favorite views. inflate builds the row and passes its root to bind. bind checks the four IDs
 * and returns a holder whose fields never change afterwards.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemNewsQueueBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView channelImageView;

  @NonNull
  public final TextView channelNameTextView;

  @NonNull
  public final ImageView moveButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so bind is the only caller, and bind passes only references it has
   * already checked for null.
   */
  private ItemNewsQueueBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView channelImageView, @NonNull TextView channelNameTextView,
      @NonNull ImageView moveButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.channelImageView = channelImageView;
    this.channelNameTextView = channelNameTextView;
    this.moveButton = moveButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned view is the LinearLayout root. With
    // attachToParent true a null parent causes a NullPointerException.
    View root = inflater.inflate(R.layout.item_news_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsQueueBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // The IDs are tried alphabetically. A row missing both moveButton and titleTextView is
    // reported as missing moveButton.
    missingId: {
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

      // The LinearLayout cast runs after all lookups succeed. A root of another type raises
      // ClassCastException.
      return new ItemNewsQueueBinding((LinearLayout) rootView, channelImageView,
          channelNameTextView, moveButton, titleTextView);
    }
    // id holds whichever ID failed last, and getResourceName turns it into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
