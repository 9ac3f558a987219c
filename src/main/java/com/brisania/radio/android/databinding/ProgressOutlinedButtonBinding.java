/*
 * Binds a layout whose button and progress bar are inflated straight into a caller-supplied
 * parent, so the parent itself serves as the root view. inflate has no detached form: it requires
 * a parent, adds the layout's contents to it and then calls bind on that parent. bind finds both
 * children by id or throws, naming the first one that is missing.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.brisania.radio.android.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ProgressOutlinedButtonBinding {
  private final View rootView;

  public final MaterialButton relicButton;

  public final ProgressBar relicButtonProgress;

  private ProgressOutlinedButtonBinding(View rootView,
      MaterialButton relicButton, ProgressBar relicButtonProgress) {
    this.rootView = rootView;
    this.relicButton = relicButton;
    this.relicButtonProgress = relicButtonProgress;
  }

  public View getRoot() {
    return rootView;
  }

  public static ProgressOutlinedButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the result to parent, and bind is then given parent
    // rather than the returned view, so getRoot later yields the caller's own container.
    inflater.inflate(R.layout.progress_outlined_button, parent);
    return bind(parent);
  }

  public static ProgressOutlinedButtonBinding bind(View rootView) {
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

      return new ProgressOutlinedButtonBinding(rootView, relicButton, relicButtonProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
