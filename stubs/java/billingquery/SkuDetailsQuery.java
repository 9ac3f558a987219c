/*
 * Part of the stand-in for the Play billing client (not served): asks the stand-in store for the
 * details of some products. The store answers each asked-for product it lists under the asked
 * type, from its small table below, and leaves out any other.
 */
package billingquery;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import billing.BillingClientImpl;
import billing.BillingResult;
import billing.SkuItem;
import callbacks.ResultCallback;

public class SkuDetailsQuery implements Callable<Object> {
    // The stand-in store's products: id, type, title, description, price text.
    private static final String[][] PRODUCTS = {
            {"monthly", "subs", "Pro for a month", "No ads, play mix, queue and sleep timer for a month", "$1.99"},
            {"yearly", "subs", "Pro for a year", "No ads, play mix, queue and sleep timer for a year", "$14.99"},
            {"lifetime", "inapp", "Pro for life", "No ads, play mix, queue and sleep timer for good", "$29.99"},
    };

    private final BillingClientImpl client;
    private final String skuType;
    private final ArrayList items;
    private final ResultCallback callback;

    public SkuDetailsQuery(BillingClientImpl client, String skuType, ArrayList items, ResultCallback callback) {
        this.client = client;
        this.skuType = skuType;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Object call() throws JSONException {
        ArrayList<SkuDetails> details = new ArrayList<>();
        for (SkuItem item : (ArrayList<SkuItem>) items) {
            for (String[] product : PRODUCTS) {
                if (product[0].equals(item.sku) && product[1].equals(skuType)) {
                    details.add(new SkuDetails(new JSONObject().put("productId", product[0]).put("type", product[1])
                            .put("title", product[2]).put("description", product[3]).put("price", product[4]).toString()));
                }
            }
        }
        client.uiHandler.post(() -> callback.onResult(BillingResult.OK, details));
        return null;
    }
}
