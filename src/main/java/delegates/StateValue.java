/*
 * Keeps one value in an AtomicReference, so a set on one thread is seen by a later get on another.
 * Get and set are separate calls, so updating from the current value is not one atomic step.
 */
package delegates;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A value read and written from several threads, backing a delegated property.
 */
public final class StateValue {
    private final AtomicReference ref;

    /**
     * The defaults mask is that of the delegate's other arguments, which keep their defaults.
     */
    public StateValue(Object initial, int defaults) {
        this.ref = new AtomicReference(initial);
    }

    public final Object get() {
        return this.ref.get();
    }

    public final void set(Object value) {
        this.ref.set(value);
    }
}
