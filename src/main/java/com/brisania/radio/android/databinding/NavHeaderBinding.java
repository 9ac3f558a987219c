/*
 * Binds the nav_header layout: a MaterialCardView root containing a LinearLayout named rootLayout
 * and three TextViews for name, subscription and version. inflate hands the new hierarchy to bind,
 * and bind builds the holder only when all four children are found under the card. Despite its
 * name, rootLayout is not the object getRoot returns.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class NavHeaderBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is a descendant found by ID. Its LinearLayout type rules out its being the
   * MaterialCardView root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subscriptionTextView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView versionTextView;

  private NavHeaderBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView subscriptionTextView, @NonNull TextView tvName,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.subscriptionTextView = subscriptionTextView;
    this.tvName = tvName;
    this.versionTextView = versionTextView;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. With attachToParent true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // IDs are checked alphabetically: rootLayout, then subscriptionTextView, tvName and
    // versionTextView. The first one absent is the one named in the error.
    missingId: {
      id = R.id.rootLayout;
      LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionTextView;
      TextView subscriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTextView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView.
      return new NavHeaderBinding((MaterialCardView) rootView, rootLayout, subscriptionTextView,
          tvName, versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
