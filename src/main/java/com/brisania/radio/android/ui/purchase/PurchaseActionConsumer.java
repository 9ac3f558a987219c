/*
 * Adapts a PurchaseFragment to a one-argument androidx Consumer: kind 0 starts a purchase for the
 * accepted SkuDetails, and any other kind opens the free-reward screen without using the argument.
 */
package com.brisania.radio.android.ui.purchase;

import com.android.billingclient.api.SkuDetails;

public final class PurchaseActionConsumer implements androidx.core.util.Consumer {
    public final int kind;
    public final PurchaseFragment fragment;

    public PurchaseActionConsumer(PurchaseFragment purchaseFragment, int kind) {
        this.kind = kind;
        this.fragment = purchaseFragment;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        PurchaseFragment purchaseFragment = this.fragment;
        switch (kind) {
            case 0:
                // This cast assumes the creator passes SkuDetails for kind 0; any other type
                // throws ClassCastException.
                purchaseFragment.purchase((SkuDetails) obj);
                return;
            default:
                purchaseFragment.onOpenFreeRequested((Void) obj);
                return;
        }
    }
}
