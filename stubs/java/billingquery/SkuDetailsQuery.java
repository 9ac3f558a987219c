/*
 * Part of the stand-in for the Play billing client (not served): asks the store for the details of
 * some products. With no store it reports "billing unavailable" and no details.
 */
package billingquery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import billing.BillingClientImpl;
import billing.BillingResult;
import callbacks.ResultCallback;

public class SkuDetailsQuery implements Callable<Object> {
    private final BillingClientImpl client;
    private final ResultCallback callback;

    public SkuDetailsQuery(BillingClientImpl client, String skuType, ArrayList items, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Object call() {
        client.uiHandler.post(() -> callback.onResult(BillingResult.BILLING_UNAVAILABLE, null));
        return null;
    }
}
