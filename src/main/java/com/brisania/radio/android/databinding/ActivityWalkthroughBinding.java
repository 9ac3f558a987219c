/*
 * Binds the two children of the activity_walkthrough layout, a floating action button and a
 * ViewPager, to fields under a RelativeLayout root. Both inflate overloads end in bind. bind
 * returns a binding only when both views are found, and otherwise throws with the missing ID's
 * resource name.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.brisania.radio.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityWalkthroughBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnDone;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWalkthroughBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnDone, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params and not for attaching. The addView below attaches the
    // tree when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkthroughBinding bind(@NonNull View rootView) {
    int id;
    // btnDone is looked up first, so when both views are absent the message names btnDone. id is
    // set before each lookup so that a break carries the missing ID.
    missingId: {
      id = R.id.btnDone;
      FloatingActionButton btnDone = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ActivityWalkthroughBinding((RelativeLayout) rootView, btnDone, viewPager);
    }
    // id holds the ID whose lookup returned null, because the block is left only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
