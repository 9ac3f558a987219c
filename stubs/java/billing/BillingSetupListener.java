/*
 * Part of the stand-in for the Play billing client (not served): receives the end of a connection
 * attempt and a later loss of the connection.
 */
package billing;

public interface BillingSetupListener {
    void onBillingSetupFinished(BillingResponse result);

    void onBillingServiceDisconnected();
}
