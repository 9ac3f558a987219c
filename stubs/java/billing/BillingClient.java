/*
 * Part of the stand-in for the Play billing client (not served): the client as the app holds it.
 */
package billing;

public interface BillingClient {
    PurchasesResult queryPurchases(String skuType);
}
