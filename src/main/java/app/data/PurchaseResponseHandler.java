/*
 * Turns billing replies into log lines and into updates of a PremiumChecker's purchase state.
 * Acknowledgement replies are only logged. Purchase-list replies either set and publish the
 * current purchase and pass each purchase to handlePurchase, or publish a failure on the checker's
 * purchases subject.
 */
package app.data;

import android.support.v4.media.g_2;
import android.util.Log;

import billing.BillingReply;

import com.android.billingclient.api.Purchase;
import com.brisania.radio.android.App;
import com.stevenclift.scradio.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import reactive.Signal;

import signals.SignalValues;

public final class PurchaseResponseHandler {
    public final PremiumChecker manager;
    
    /**
     * Keeps the checker whose purchase field and purchases subject the handlers update.
     */
    public PurchaseResponseHandler(PremiumChecker mgr, int kind) {
        super();
        this.manager = mgr;
    }
    
    /**
     * Response code 0 is logged as success; any other code logs the reply's debug message.
     */
    public void onAcknowledgeResponse(BillingReply res) {
        Objects.requireNonNull(this.manager);
        if (res.responseCode == 0) {
            Log.i("g", "handleAckResponse: Purchase acknowledged");
        } else {
            Log.e("g", g_2.a("handleAckResponse: failed to acknowledge purchase because ")
                 .append(res.debugMessage).toString());
        }
    }
    
    public void onPurchasesResponse(BillingReply res,
                                    List purchs) {
        
        PremiumChecker man = this.manager;
        Objects.requireNonNull(man);
        PremiumChecker subMan = man;
        Purchase p4 = null;
        // On code 0 with at least one purchase, the first purchase becomes current and is
        // published. Then every purchase, the first included, goes to handlePurchase. A null or
        // empty list publishes a failure with the localized no-purchases text.
        if (res.responseCode == 0) {
            if (purchs != null && purchs.size() > 0) {
                man.purchase = (Purchase)purchs.get(0);
                man.purchases.publish(Signal.ofValue((Purchase)purchs.get(0)));
                
                Iterator purchsItr = purchs.iterator();
                while (purchsItr.hasNext()) {
                    p4 = (Purchase)purchsItr.next();
                    subMan.handlePurchase(p4);
                }
            } else {
                Signal<Purchase> v4 = new Signal<>(new SignalValues.Failure(new Exception(App
                    .instance
                    .getString(R.string.no_purchases))));
                man.purchases.publish(v4);
            }
        } else {
            // A non-zero code publishes the checker's error for that code instead of a purchase.
            Signal<Purchase> g3 = new Signal<>(new SignalValues.Failure(man.errorFor(res.responseCode)));
            man.purchases.publish(g3);
        }
        
        return;
    }
}
