/*
 * Binds the dialog variant of the single radio button layout; like the plain edition binding, it
 * exposes only its MaterialRadioButton root.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisania.radio.android.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioEditionDialogBinding {
  private final MaterialRadioButton rootView;

  private RadioEditionDialogBinding(MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  public MaterialRadioButton getRoot() {
    return rootView;
  }

  public static RadioEditionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RadioEditionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters. The view is added by hand when
    // attachToParent is true, and the one-argument inflate passes null with false, so it needs no
    // parent.
    View root = inflater.inflate(R.layout.radio_edition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioEditionDialogBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadioEditionDialogBinding((MaterialRadioButton) rootView);
  }
}
