/*
 * Binds the views of the activity_earn_reward layout, which has a ScrollView at its root, to typed
 * fields. These are two buttons, one of the app's own OutlinedProgressButton type, and three text
 * views. Callers inflate through one of the two inflate methods, which both delegate to bind, or
 * pass an existing tree to bind. bind returns a binding only when all five children are found, and
 * otherwise throws and names the first missing ID.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.R;
import com.brisania.radio.android.ui.widget.button.OutlinedProgressButton;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityEarnRewardBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton activateButton;

  @NonNull
  public final OutlinedProgressButton earnButton;

  @NonNull
  public final TextView haveTextView;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final TextView statusTextView;

  private ActivityEarnRewardBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton activateButton, @NonNull OutlinedProgressButton earnButton,
      @NonNull TextView haveTextView, @NonNull TextView rewardTextView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.earnButton = earnButton;
    this.haveTextView = haveTextView;
    this.rewardTextView = rewardTextView;
    this.statusTextView = statusTextView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is handled by the explicit addView below,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_earn_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnRewardBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this labelled block know which view was
    // missing. The lookups run in alphabetical order of field name, and that order decides which
    // ID is reported when more than one is absent.
    missingId: {
      id = R.id.activateButton;
      MaterialButton activateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.earnButton;
      OutlinedProgressButton earnButton = (OutlinedProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (earnButton == null) {
        break missingId;
      }

      id = R.id.haveTextView;
      TextView haveTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (haveTextView == null) {
        break missingId;
      }

      id = R.id.rewardTextView;
      TextView rewardTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ScrollView, even when every
      // child was found.
      return new ActivityEarnRewardBinding((ScrollView) rootView, activateButton, earnButton,
          haveTextView, rewardTextView, statusTextView);
    }
    // This line is reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
