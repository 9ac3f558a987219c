/*
 * Adapts two unrelated callbacks to one RxJava Consumer. Kind 0 forwards a purchase Notification,
 * with the SkuDetails captured at construction, to PurchaseFragment; any other kind passes the
 * emitted List, with the captured RadioType, to RadioProvider.applyRadioType. Because owner and
 * argument are untyped, each kind depends on its creator supplying matching types.
 */
package com.brisania.radio.android.ui.purchase;

import com.android.billingclient.api.SkuDetails;
import com.brisania.radio.api.provider.RadioProvider;
import com.brisania.radio.api.util.bean.RadioType;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class PurchaseConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public PurchaseConsumer(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // PurchaseFragment creates kind 0 with itself as owner and the bought SkuDetails as
        // argument, so the result dialog can name the item.
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((PurchaseFragment) owner).handlePurchaseResult((SkuDetails) argument, (Notification) obj);
                return;
            default:
                RadioProvider.applyRadioType((RadioProvider) owner, (RadioType) argument, (List) obj);
                return;
        }
    }
}
