/*
 * Part of the stand-in for the Play billing client (not served): the options of a purchase flow.
 */
package billing;

import java.util.ArrayList;

import billingsupport.ProductDetailsList;

public class PurchaseParams {
    public boolean hasSkuPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList skuDetailsList;
    public boolean vrPurchaseFlow;
    public ProductDetailsList productDetailsParams;
}
