/*
 * Subclasses call ensureIsMutable at the start of each change. Setting the public mutable field to
 * false freezes the list from then on.
 */
package app.metrics;

import java.util.AbstractList;

/**
 * Base of the message lists that can be frozen: mutable until the message is made immutable,
 * after which every change throws.
 */
public abstract class MutableFlag extends AbstractList {
    public boolean mutable = true;

    /**
     * Throws UnsupportedOperationException once the list is frozen.
     */
    public final void ensureIsMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
