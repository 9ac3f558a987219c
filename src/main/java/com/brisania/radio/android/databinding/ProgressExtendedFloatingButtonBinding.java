/*
 * Holds typed references to a FrameLayout-rooted layout that pairs an extended floating action
 * button with a progress bar. Callers get an instance either by inflating the layout through one
 * of the two inflate methods or by passing an already inflated view to bind. Both paths end in
 * bind, which looks up each child by id and fails fast if one is absent. The fields are final and
 * set once in the private constructor.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.brisania.radio.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class ProgressExtendedFloatingButtonBinding {
  private final FrameLayout rootView;

  public final ExtendedFloatingActionButton relicButton;

  public final ProgressBar relicButtonProgress;

  private ProgressExtendedFloatingButtonBinding(FrameLayout rootView,
      ExtendedFloatingActionButton relicButton,
      ProgressBar relicButtonProgress) {
    this.rootView = rootView;
    this.relicButton = relicButton;
    this.relicButtonProgress = relicButtonProgress;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProgressExtendedFloatingButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressExtendedFloatingButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind receives the layout's own root rather than
    // the parent. Attaching is done by hand afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.progress_extended_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressExtendedFloatingButtonBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.relicButton;
      ExtendedFloatingActionButton relicButton =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (relicButton == null) {
        break missingId;
      }

      id = R.id.relicButtonProgress;
      ProgressBar relicButtonProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (relicButtonProgress == null) {
        break missingId;
      }

      return new ProgressExtendedFloatingButtonBinding((FrameLayout) rootView, relicButton,
          relicButtonProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
