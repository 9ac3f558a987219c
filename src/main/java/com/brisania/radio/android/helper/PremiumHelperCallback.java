package com.brisania.radio.android.helper;

import java.util.ArrayList;

import billing.AckListener;
import billing.BillingResponse;
import billing.PurchasesUpdatedListener;

/**
 * Passes each purchase update and acknowledgement result to PremiumHelper's static handlers along
 * with the helper it was built with.
 */
public final class PremiumHelperCallback implements AckListener, PurchasesUpdatedListener {
    public final PremiumHelper helper;

    public PremiumHelperCallback(PremiumHelper premiumHelper) {
        this.helper = premiumHelper;
    }

    @Override
    public final void onResult(BillingResponse result) {
        PremiumHelper.onAcknowledged(this.helper, result);
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse result, ArrayList purchases) {
        PremiumHelper.onPurchasesUpdated(this.helper, result, purchases);
    }
}
