/*
 * Keeps a static public array of five integer attribute identifiers.
 */
package app.crypto;

public final class AttrIds {

    public static final int[] attributeIds = {16843071, 16843072, 2130968942, 2130968943, 2130969211};
}
