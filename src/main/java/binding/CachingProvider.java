/*
 * Adapts dagger's javax.inject provider to this code's provider.Provider interface and adds
 * double-checked caching.
 */
package binding;

import dagger.internal.DoubleCheck;

/**
 * dagger's DoubleCheck.provider under the name the per-session graph uses: the provider it returns
 * builds its value once and hands the same instance out on every later get().
 */
public final class CachingProvider<T> implements provider.Provider<T> {
    public final javax.inject.Provider<T> delegate;

    /**
     * Private, so instances come only from provider, and delegate is always a DoubleCheck-wrapped
     * provider.
     */
    private CachingProvider(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> provider.Provider<T> provider(javax.inject.Provider<T> source) {
        return new CachingProvider<>(DoubleCheck.provider(source));
    }

    @Override
    public final T get() {
        // The first call builds the value through source; every later call returns that same
        // object.
        return delegate.get();
    }
}
