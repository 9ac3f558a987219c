/*
 * Part of the stand-in for the Play billing client (not served): a call to the store's billing
 * service. Kind 0 acknowledges a purchase and reports to its listener; kind 1 asks for a buy intent
 * and returns the answer bundle. The stand-in store sells nothing, so it owns no purchase to
 * acknowledge ("item not owned") and hands out no buy intent ("item unavailable").
 */
package billing;

import java.util.concurrent.Callable;

import billingsupport.BillingLog;

public class BillingTask implements Callable<Object> {
    private final BillingClientImpl client;
    private final AckListener listener;
    private final int kind;

    public BillingTask(BillingClientImpl client, AcknowledgeParams params, AckListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    public BillingTask(BillingClientImpl client, String sku, String skuType, int kind) {
        this.client = client;
        this.listener = null;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 0) {
            client.uiHandler.post(() -> listener.onResult(BillingResult.ITEM_NOT_OWNED));
            return null;
        }
        return BillingLog.toBundle(BillingResult.ITEM_UNAVAILABLE);
    }
}
