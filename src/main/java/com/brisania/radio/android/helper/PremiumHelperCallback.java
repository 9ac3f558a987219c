package com.brisania.radio.android.helper;

import billing.AckListener;
import billing.AckResult;

/**
 * Passes each acknowledgement result to PremiumHelper's static handler along with the helper it
 * was built with.
 */
public final class PremiumHelperCallback implements AckListener {
    public final PremiumHelper helper;

    public PremiumHelperCallback(PremiumHelper premiumHelper) {
        this.helper = premiumHelper;
    }

    @Override
    public final void onAckResponse(AckResult ackResult) {
        PremiumHelper.onAckResponse(this.helper, ackResult);
    }
}
