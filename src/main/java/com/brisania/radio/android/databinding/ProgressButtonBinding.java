/*
 * Binds the progress_button layout, a MaterialButton and a ProgressBar, into a parent supplied by
 * the caller. The holder's root is that parent, so getRoot returns the container rather than a
 * view of this layout. bind can also be called on a parent that already holds these two children.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.brisania.radio.android.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ProgressButtonBinding {
  /**
   * This is typed as View because it holds whatever parent or view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton relicButton;

  @NonNull
  public final ProgressBar relicButtonProgress;

  private ProgressButtonBinding(@NonNull View rootView, @NonNull MaterialButton relicButton,
      @NonNull ProgressBar relicButtonProgress) {
    this.rootView = rootView;
    this.relicButton = relicButton;
    this.relicButtonProgress = relicButtonProgress;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail before inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Layout uses <merge>, so its children are inflated straight into the parent.
    inflater.inflate(R.layout.progress_button, parent);
    // Passing the parent makes bind search its children for the merged views and store the parent
    // itself as the root.
    return bind(parent);
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // relicButton is checked first, so if both views are missing the error names relicButton.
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

      return new ProgressButtonBinding(rootView, relicButton, relicButtonProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
