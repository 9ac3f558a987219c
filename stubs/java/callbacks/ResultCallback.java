/*
 * Part of the stand-in for the Play billing client (not served): receives the outcome of a product
 * details query and the details found (null when none).
 */
package callbacks;

import java.util.ArrayList;

import billing.BillingResponse;

public interface ResultCallback {
    void onResult(BillingResponse result, ArrayList details);
}
