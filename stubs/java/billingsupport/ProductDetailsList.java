/*
 * Part of the stand-in for the Play billing client (not served): the product details of a purchase
 * flow that uses products instead of SKUs. The app always passes none.
 */
package billingsupport;

import java.util.ArrayList;

public class ProductDetailsList extends ArrayList<Object> {
    public static final DetailsSource DEFAULT_SOURCE = new DetailsSource();
}
