/*
 * Part of the stand-in for the Play billing client (not served): the connection to the store's
 * billing service. The stand-in speaks no store protocol, so a bound service still leaves billing
 * unavailable.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billingsupport.BillingLog;

public class BillingServiceConnection implements ServiceConnection {
    private final BillingClientImpl client;
    private final BillingSetupListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        BillingLog.info("BillingClient", "Billing service connected, but the stand-in cannot use it.");
        client.connectionState = 0;
        listener.onBillingSetupFinished(BillingResult.BILLING_UNAVAILABLE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        BillingLog.warn("BillingClient", "Billing service disconnected.");
        client.connectionState = 0;
        listener.onBillingServiceDisconnected();
    }
}
