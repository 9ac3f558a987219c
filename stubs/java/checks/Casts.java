/*
 * Part of the stand-in for the Play billing client (not served): its check on product-details
 * entries. The stand-in has no product-details type, so any entry passes.
 */
package checks;

public final class Casts {
    private Casts() {
    }

    public static void check(Object value) {
    }
}
