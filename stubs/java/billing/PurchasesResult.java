/*
 * Part of the stand-in for the Play billing client (not served): the owned purchases of one type
 * (null when the query failed) and the query's outcome.
 */
package billing;

import java.util.List;

public class PurchasesResult {
    public final BillingResponse result;
    public final List purchases;

    public PurchasesResult(BillingResponse result, List purchases) {
        this.result = result;
        this.purchases = purchases;
    }
}
