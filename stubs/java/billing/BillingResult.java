/*
 * Part of the stand-in for the Play billing client (not served): the outcomes the client reports.
 * Codes: 0 OK, 2 service unavailable, 3 billing unavailable, 4 item unavailable, 5 developer
 * error, 6 error, 8 item not owned, -1 service disconnected, -2 feature not supported,
 * -3 service timeout.
 */
package billing;

/**
 * Holds fixed outcomes as shared BillingResponse instances; several share a code (5 for
 * connecting, invalid token and empty SKU list or type; -2 for each unsupported feature), so only
 * the message or instance tells them apart.
 */
public final class BillingResult {
    public static final BillingResponse OK = new BillingResponse(0, "");
    public static final BillingResponse ALREADY_CONNECTED = new BillingResponse(0, "Already connected.");
    public static final BillingResponse CLIENT_CONNECTING = new BillingResponse(5, "Client is already connecting.");
    public static final BillingResponse BILLING_UNAVAILABLE = new BillingResponse(3, "Billing service unavailable on device.");
    public static final BillingResponse SERVICE_DISCONNECTED = new BillingResponse(-1, "Service not connected.");
    public static final BillingResponse SERVICE_TIMEOUT = new BillingResponse(-3, "Timeout communicating with service.");
    public static final BillingResponse ITEM_UNAVAILABLE = new BillingResponse(4, "Item is not available for purchase.");
    public static final BillingResponse ITEM_NOT_OWNED = new BillingResponse(8, "Item not owned.");
    public static final BillingResponse SERVICE_ERROR = new BillingResponse(6, "Service error.");
    public static final BillingResponse INVALID_TOKEN = new BillingResponse(5, "Invalid purchase token.");
    public static final BillingResponse EMPTY_SKU_LIST = new BillingResponse(5, "SKU list is empty.");
    public static final BillingResponse EMPTY_SKU_TYPE = new BillingResponse(5, "SKU type is empty.");
    public static final BillingResponse FEATURE_NOT_SUPPORTED = new BillingResponse(-2, "Feature not supported.");
    public static final BillingResponse SUBSCRIPTIONS_NOT_SUPPORTED = new BillingResponse(-2, "Subscriptions not supported.");
    public static final BillingResponse EXTRA_PARAMS_NOT_SUPPORTED = new BillingResponse(-2, "Extra params not supported.");
    public static final BillingResponse MULTI_ITEM_NOT_SUPPORTED = new BillingResponse(-2, "Multi-item purchases not supported.");
    public static final BillingResponse PRODUCT_DETAILS_NOT_SUPPORTED = new BillingResponse(-2, "Product details not supported.");
    public static final BillingResponse ALTERNATIVE_BILLING_NOT_SUPPORTED = new BillingResponse(-2, "Alternative billing not supported.");
    public static final BillingResponse OFFER_TOKEN_NOT_SUPPORTED = new BillingResponse(-2, "Offer tokens not supported.");

    private BillingResult() {
    }
}
