/*
 * Part of the stand-in for the Play billing client (not served): the empty product list.
 */
package billingsupport;

public final class ProductLists {
    public static final ProductDetailsList EMPTY = new ProductDetailsList();

    private ProductLists() {
    }
}
