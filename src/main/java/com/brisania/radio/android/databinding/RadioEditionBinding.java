/*
 * Wraps a layout whose whole content is a single MaterialRadioButton, so there are no child fields
 * and the root is the only view exposed. Both inflate paths end in bind, which rejects a null view
 * and casts it to the radio button type.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisania.radio.android.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioEditionBinding {
  private final MaterialRadioButton rootView;

  private RadioEditionBinding(MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  public MaterialRadioButton getRoot() {
    return rootView;
  }

  public static RadioEditionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RadioEditionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioEditionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new RadioEditionBinding((MaterialRadioButton) rootView);
  }
}
