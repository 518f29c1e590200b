/*
 * Keeps only a name and throws on every get, so any lookup through this provider fails at once
 * with that name in the message.
 */
package app.injection;

import javax.inject.Provider;

/**
 * A binding of the application graph that no class reads; the sources do not say its value, so
 * asking for it fails with its name.
 */
public final class UnreadBinding implements Provider {
    public final String name;

    public UnreadBinding(String name) {
        this.name = name;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("No value is bound for " + name);
    }
}
