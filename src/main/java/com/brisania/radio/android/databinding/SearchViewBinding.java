/*
 * Gives typed access to a card-based search layout that holds a text field and a close icon. bind
 * looks up the icon and then the field by id, throwing with the missing view's resource name if
 * either is absent, and otherwise wraps the card root. The card is stored twice: once privately
 * for getRoot and once as the public rootView field.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.brisania.radio.android.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class SearchViewBinding {
  private final MaterialCardView root;

  public final ImageView closeIcon;

  public final EditText etSearch;

  public final MaterialCardView rootView;

  private SearchViewBinding(MaterialCardView root, ImageView closeIcon,
      EditText etSearch, MaterialCardView rootView) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.etSearch = etSearch;
    this.rootView = rootView;
  }

  public MaterialCardView getRoot() {
    return root;
  }

  public static SearchViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchViewBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root card itself becomes the public rootView field, so rootView and getRoot() return
      // the same object. The cast fails if the inflated root is not a MaterialCardView.
      MaterialCardView rootView_ = (MaterialCardView) rootView;

      return new SearchViewBinding((MaterialCardView) rootView, closeIcon, etSearch, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
