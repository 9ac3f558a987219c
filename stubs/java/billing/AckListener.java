/*
 * Part of the stand-in for the Play billing client (not served): receives the result of an
 * acknowledgement.
 */
package billing;

public interface AckListener {
    void onResult(BillingResponse result);
}
