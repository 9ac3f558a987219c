/*
 * Declares the hook through which generated Hilt components inject the fields of a
 * PurchaseFragment.
 */
package com.brisania.radio.android.ui.purchase;

public interface PurchaseFragment_GeneratedInjector {
  void injectPurchaseFragment(PurchaseFragment purchaseFragment);
}
