/*
 * Part of the stand-in for the Play billing client (not served): asks the store for a buy intent
 * with extra parameters. The stand-in store sells nothing: the answer bundle says "item unavailable".
 */
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

import billingsupport.BillingLog;

public class BuyIntentTask implements Callable<Bundle> {

    public BuyIntentTask(BillingClientImpl client, int apiVersion, String sku, String skuType,
                         PurchaseParams params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return BillingLog.toBundle(BillingResult.ITEM_UNAVAILABLE);
    }
}
