/*
 * Part of the stand-in for the Play billing client (not served): the outcome of a billing call,
 * a response code (0 is OK) and a message.
 */
package billing;

public class BillingResponse {
    public int responseCode;
    public String debugMessage;

    public BillingResponse() {
    }

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
