/*
 * Holder with a public delegate field that neither constructor sets.
 */
package app.core;

public final class DefaultHolder implements Holder {
    public HeldDelegate delegate;

    public DefaultHolder() {}

    public DefaultHolder(HolderConfig config) {}
}
