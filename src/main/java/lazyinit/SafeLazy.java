/*
 * Delegates to a Kotlin synchronized lazy; isInitialized turns true only after the initializer has
 * returned a value.
 */
package lazyinit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value computed by its initializer on the first getValue call and kept afterwards; the
 * initializer runs once, under a lock (Kotlin's lazy with the synchronized mode).
 */
public final class SafeLazy implements Lazy {
    private final Lazy delegate;

    public SafeLazy(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public final Object getValue() {
        // If the initializer throws, the caller gets the exception and the next call runs it
        // again.
        return delegate.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return delegate.isInitialized();
    }
}
