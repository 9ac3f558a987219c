/*
 * Part of the stand-in for the Play billing client (not served): what an acknowledgement names.
 */
package billing;

public class AcknowledgeParams {
    public String purchaseToken;

    public AcknowledgeParams(int unused) {
    }
}
