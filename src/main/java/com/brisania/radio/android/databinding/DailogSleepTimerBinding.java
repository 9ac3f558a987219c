/*
 * Binds the four views of the dailog_sleep_timer layout under its LinearLayout root to typed
 * fields. These are two MaterialButtons, a status TextView and a Spinner. Callers inflate through
 * either inflate method, which both end in bind, or pass an existing tree to bind. bind checks
 * every child and throws at the first one missing, so a returned binding has all four fields set.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DailogSleepTimerBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeTimerButton;

  @NonNull
  public final MaterialButton startTimerButton;

  @NonNull
  public final TextView timeStatusTextView;

  @NonNull
  public final Spinner timerSpinner;

  private DailogSleepTimerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton closeTimerButton, @NonNull MaterialButton startTimerButton,
      @NonNull TextView timeStatusTextView, @NonNull Spinner timerSpinner) {
    this.rootView = rootView;
    this.closeTimerButton = closeTimerButton;
    this.startTimerButton = startTimerButton;
    this.timeStatusTextView = timeStatusTextView;
    this.timerSpinner = timerSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params for it, while the false argument
    // leaves attaching to the step below.
    View root = inflater.inflate(R.layout.dailog_sleep_timer, parent, false);
    // Requires a non-null parent whenever attachToParent is true. Otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogSleepTimerBinding bind(@NonNull View rootView) {
    int id;
    // The order is closeTimerButton, startTimerButton, timeStatusTextView, timerSpinner, and each
    // ID is stored before its lookup. If the status text view and the spinner are both absent, the
    // first of them, timeStatusTextView, is reported.
    missingId: {
      id = R.id.closeTimerButton;
      MaterialButton closeTimerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (closeTimerButton == null) {
        break missingId;
      }

      id = R.id.startTimerButton;
      MaterialButton startTimerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (startTimerButton == null) {
        break missingId;
      }

      id = R.id.timeStatusTextView;
      TextView timeStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeStatusTextView == null) {
        break missingId;
      }

      id = R.id.timerSpinner;
      Spinner timerSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (timerSpinner == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root is cast to LinearLayout here
      // and throws ClassCastException if it is another type.
      return new DailogSleepTimerBinding((LinearLayout) rootView, closeTimerButton,
          startTimerButton, timeStatusTextView, timerSpinner);
    }
    // A break is the only path here, so id is the ID of the view that was not found, turned into
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
