/*
 * Part of the stand-in for the Play billing client (not served): one product id in a details query.
 */
package billing;

public class SkuItem {
    public final String sku;

    public SkuItem(String sku) {
        this.sku = sku;
    }
}
