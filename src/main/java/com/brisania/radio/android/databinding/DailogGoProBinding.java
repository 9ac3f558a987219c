/*
 * Binds the dailog_go_pro layout, a LinearLayout root with a single required MaterialButton, to
 * typed fields. The inflate overloads delegate to bind. bind returns a binding when the button is
 * found and throws with its resource name when it is not.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DailogGoProBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton startTimerButton;

  private DailogGoProBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton startTimerButton) {
    this.rootView = rootView;
    this.startTimerButton = startTimerButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogGoProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogGoProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.dailog_go_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogGoProBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block is left by the return when the button exists and by the
    // break when it does not.
    missingId: {
      id = R.id.startTimerButton;
      MaterialButton startTimerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (startTimerButton == null) {
        break missingId;
      }

      return new DailogGoProBinding((LinearLayout) rootView, startTimerButton);
    }
    // The only ID that can be reported is startTimerButton's. getResourceName gives it as a
    // package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
