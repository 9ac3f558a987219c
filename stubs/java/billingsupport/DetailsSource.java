/*
 * Part of the stand-in for the Play billing client (not served): where product details come from.
 */
package billingsupport;

public final class DetailsSource {
}
