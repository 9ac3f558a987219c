/*
 * Holds the views of the music_widget_view layout: a LinearLayout root with an image, a title
 * text, previous and next skip buttons and a play toggle button. Inflation goes through the
 * inflate overloads and ends in bind. bind locates all five children by ID and constructs the
 * holder only when none is missing, so callers can use every field without null checks.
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

import androidx.viewbinding.ViewBindings;

public final class MusicWidgetViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView skipNextButton;

  @NonNull
  public final ImageView skipPreviousButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView togglePlayButton;

  /**
   * The constructor is private and only stores the references that bind has already found.
   */
  private MusicWidgetViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView skipNextButton, @NonNull ImageView skipPreviousButton,
      @NonNull TextView titleTextView, @NonNull ImageView togglePlayButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.skipNextButton = skipNextButton;
    this.skipPreviousButton = skipPreviousButton;
    this.titleTextView = titleTextView;
    this.togglePlayButton = togglePlayButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the view is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is a separate addView. This keeps
    // bind working on the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.music_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicWidgetViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // Lookups run in alphabetical order of ID. If skipNextButton and togglePlayButton are both
    // absent, the loop breaks at skipNextButton and that ID is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.skipNextButton;
      ImageView skipNextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skipNextButton == null) {
        break missingId;
      }

      id = R.id.skipPreviousButton;
      ImageView skipPreviousButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skipPreviousButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.togglePlayButton;
      ImageView togglePlayButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (togglePlayButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after all children
      // were found.
      return new MusicWidgetViewBinding((LinearLayout) rootView, imageView, skipNextButton,
          skipPreviousButton, titleTextView, togglePlayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
