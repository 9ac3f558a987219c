/*
 * Holds one public int constant, defaultValue, and has no other members.
 */
package app.inject;

public final class DefaultValues {

    public static final int defaultValue = 0;
}
