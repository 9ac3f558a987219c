/*
 * Part of the stand-in for the Play billing client (not served): receives the result of a purchase
 * flow and the purchases it made (null when none).
 */
package billing;

import java.util.ArrayList;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResponse result, ArrayList purchases);
}
