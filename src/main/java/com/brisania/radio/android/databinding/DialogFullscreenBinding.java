/*
 * Binds the views of the dialog_fullscreen layout to typed fields: an app bar, a blur image, a
 * child content frame, a loading progress bar, tabs and a toolbar, all under a LinearLayout root.
 * The set of fields and the lookup order match ActivityBaseToolbarBinding, but this class inflates
 * a different layout resource. Both inflate overloads delegate to bind. bind either resolves all
 * six children and returns a binding, or throws and names the first one it could not find.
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

public final class DialogFullscreenBinding {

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

  private DialogFullscreenBinding(@NonNull LinearLayout rootView,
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
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The false argument means the tree is attached
    // only by the explicit addView, so it is added at most once.
    View root = inflater.inflate(R.layout.dialog_fullscreen, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break out of this labelled block leaves it
    // pointing at the missing view. When both mainLoadingBar and toolbar are absent,
    // mainLoadingBar is reported because it is looked up first.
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

      // Reached only when all six lookups succeeded. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new DialogFullscreenBinding((LinearLayout) rootView, baseAppBar, baseBlurView,
          baseChildContent, mainLoadingBar, tabLayout, toolbar);
    }
    // The numeric ID is converted with getResourceName into a package:id/entry string, so the
    // exception tells which view the dialog_fullscreen tree lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
