package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds item_purchase. As in ItemFreeSubBinding, the card root doubles as btnBuyYear, so only
 * textView is looked up.
 */
public final class ItemPurchaseBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView btnBuyYear;

  @NonNull
  public final TextView textView;

  private ItemPurchaseBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btnBuyYear, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnBuyYear = btnBuyYear;
    this.textView = textView;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // The root card itself serves as the buy button.
    MaterialCardView btnBuyYear = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // btnBuyYear and getRoot() are the same object, so a listener or state set through either
      // applies to both.
      return new ItemPurchaseBinding((MaterialCardView) rootView, btnBuyYear, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
