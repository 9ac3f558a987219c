/*
 * Follows the same shape as the outlined variant, but for the text-button layout. A button and its
 * progress bar are inflated into a required parent, which becomes the root, and bind resolves both
 * children by id.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.brisania.radio.android.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ProgressTextButtonBinding {
  private final View rootView;

  public final MaterialButton relicButton;

  public final ProgressBar relicButtonProgress;

  private ProgressTextButtonBinding(View rootView, MaterialButton relicButton,
      ProgressBar relicButtonProgress) {
    this.rootView = rootView;
    this.relicButton = relicButton;
    this.relicButtonProgress = relicButtonProgress;
  }

  public View getRoot() {
    return rootView;
  }

  public static ProgressTextButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected here, before inflation, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.progress_text_button, parent);
    return bind(parent);
  }

  /**
   * Looks up relicButton first and relicButtonProgress second. The labelled block is left as soon
   * as one lookup returns null, and id still holds that view's id, so the exception message names
   * exactly the view that was not found.
   */
  public static ProgressTextButtonBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.relicButton;
      MaterialButton relicButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (relicButton == null) {
        break missingId;
      }

      id = R.id.relicButtonProgress;
      ProgressBar relicButtonProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (relicButtonProgress == null) {
        break missingId;
      }

      return new ProgressTextButtonBinding(rootView, relicButton, relicButtonProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
