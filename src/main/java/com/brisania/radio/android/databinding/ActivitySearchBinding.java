/*
 * Gives typed access to the three views of the activity_search layout under its LinearLayout root.
 * These are a fragment container frame, the app's own SearchView widget and a toolbar. The inflate
 * overloads delegate to bind, and bind can also wrap an already inflated tree. bind either finds
 * all three children and returns a binding, or throws and names the first missing ID.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.brisania.radio.android.R;
import com.brisania.radio.android.ui.widget.SearchView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentFrame, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentFrame = fragmentFrame;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attachment waits for the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in order: fragmentFrame, then searchView, then toolbar. Each sets id first, so a
    // null result breaks out with that view's ID ready for the message below.
    missingId: {
      id = R.id.fragmentFrame;
      FrameLayout fragmentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root is another kind of
      // view.
      return new ActivitySearchBinding((LinearLayout) rootView, fragmentFrame, searchView,
          toolbar);
    }
    // This is reached only through a break, so id names the view that was absent, for example the
    // searchView ID when only the toolbar lookup would have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
