/*
 * Part of the stand-in for the Play billing client (not served): the type and ids of a product
 * details query, as the app fills them in.
 */
package params;

import java.util.List;

public class SkuQueryParams {
    public String skuType;
    public List skuList;

    public SkuQueryParams(int unused) {
    }
}
