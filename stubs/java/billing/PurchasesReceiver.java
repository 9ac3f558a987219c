/*
 * Part of the stand-in for the Play billing client (not served): receives the store's
 * purchases-updated broadcast and passes its outcome on. The stand-in reads no purchases from it.
 */
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import billingsupport.BillingLog;
import receivers.ReceiverManager;

public class PurchasesReceiver extends BroadcastReceiver {
    public final ReceiverManager manager;
    public boolean registered;
    private final PurchasesUpdatedListener listener;

    public PurchasesReceiver(ReceiverManager manager, PurchasesUpdatedListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = BillingLog.getResponseCode(intent.getExtras(), "BillingBroadcastManager");
        String message = BillingLog.getDebugMessage(intent.getExtras(), "BillingBroadcastManager");
        listener.onPurchasesUpdated(new BillingResponse(code, message), null);
    }
}
