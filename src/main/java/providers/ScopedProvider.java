/*
 * Wraps a provider so that its value is computed once and then shared. get uses double-checked
 * locking on the volatile cachedValue. The UNINITIALIZED sentinel marks that no value exists yet,
 * which lets a null result be cached as well. of never wraps a ScopedProvider a second time.
 */
package providers;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object cachedValue = UNINITIALIZED;
    public volatile Provider delegate;

    public ScopedProvider(Provider provider) {
        this.delegate = provider;
    }

    // Double-checked lazy initialization; the delegate is released once the value is cached
    @Override // inject.Provider
    public final Object get() {
        Object value = this.cachedValue;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = this.cachedValue;
                if (value == UNINITIALIZED) {
                    value = this.delegate.get();
                    // If the delegate re-entered get on this thread and stored a value, a
                    // different result here throws, while the same result passes.
                    checkRecursion(this.cachedValue, value);
                    this.cachedValue = value;
                    this.delegate = null;
                }
            }
        }
        return value;
    }

    public static Provider of(Provider provider) {
        return provider instanceof ScopedProvider ? provider : new ScopedProvider(provider);
    }

    public static Object checkRecursion(Object current, Object result) {
        boolean initialized = current != UNINITIALIZED;
        if (initialized && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
        }
        return result;
    }
}
