/*
 * Wraps dagger's InstanceFactory so that the same fixed instance can also be used as a
 * provider.Provider.
 */
package binding;

import dagger.internal.Factory;

/**
 * dagger's InstanceFactory under the name the per-session graph uses: a provider that always
 * returns the one instance it was created with.
 */
public final class InstanceFactory<T> implements Factory<T>, provider.Provider<T> {
    public final Factory<T> delegate;

    /**
     * Private, so only create builds one, always around a dagger InstanceFactory.
     */
    private InstanceFactory(Factory<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Hands on to dagger.internal.InstanceFactory.create, which rejects a null instance.
     */
    public static <T> InstanceFactory<T> create(T instance) {
        return new InstanceFactory<>(dagger.internal.InstanceFactory.create(instance));
    }

    @Override
    public final T get() {
        // Delegates to dagger's factory, so every call returns the identical object given to
        // create.
        return delegate.get();
    }
}
