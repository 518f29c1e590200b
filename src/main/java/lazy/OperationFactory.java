/*
 * Wraps Kotlin's default lazy, which is synchronized, so the initializer completes at most once
 * and every thread then sees the same value.
 */
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A synchronized lazy value: the initializer runs once, on the first getValue.
 */
public final class OperationFactory implements Lazy {
    public final Lazy delegate;

    public OperationFactory(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return this.delegate.isInitialized();
    }
}
