/*
 * Holds typed references to the views of the activity_base_toolbar layout, so callers get them
 * from fields instead of repeated ID lookups. Both inflate methods end in bind, and bind can also
 * be given an existing view tree directly. bind looks up each required child by ID, stops at the
 * first one that is absent and throws, so a binding it returns has a non-null value in every
 * field. The root view must be a LinearLayout, because bind casts it to that type.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.brisania.radio.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityBaseToolbarBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout baseAppBar;

  @NonNull
  public final ImageView baseBlurView;

  @NonNull
  public final FrameLayout baseChildContent;

  @NonNull
  public final ProgressBar mainLoadingBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBaseToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout baseAppBar, @NonNull ImageView baseBlurView,
      @NonNull FrameLayout baseChildContent, @NonNull ProgressBar mainLoadingBar,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseAppBar = baseAppBar;
    this.baseBlurView = baseBlurView;
    this.baseChildContent = baseChildContent;
    this.mainLoadingBar = mainLoadingBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left false here and done by hand below, so the tree is added to the parent at most once.
    View root = inflater.inflate(R.layout.activity_base_toolbar, parent, false);
    // If attachToParent is true, parent must be non-null. Otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup. When a lookup returns null, the break
    // leaves this block with id still naming the missing view. If several views are absent, the
    // first one in this order is reported.
    missingId: {
      id = R.id.baseAppBar;
      AppBarLayout baseAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (baseAppBar == null) {
        break missingId;
      }

      id = R.id.baseBlurView;
      ImageView baseBlurView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (baseBlurView == null) {
        break missingId;
      }

      id = R.id.baseChildContent;
      FrameLayout baseChildContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (baseChildContent == null) {
        break missingId;
      }

      id = R.id.mainLoadingBar;
      ProgressBar mainLoadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mainLoadingBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBaseToolbarBinding((LinearLayout) rootView, baseAppBar, baseBlurView,
          baseChildContent, mainLoadingBar, tabLayout, toolbar);
    }
    // getResourceName turns the integer into a name of the form package:id/entry, for example
    // ending in id/toolbar when the toolbar is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
