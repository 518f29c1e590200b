/*
 * Provider that hands back one fixed object on every get. The factory method of rejects null with
 * a NullPointerException.
 */
package providers;

import java.util.Objects;

public final class InstanceProvider implements ServiceProvider {
    public final Object instance;

    public static ServiceProvider of(Object instance) {
        Objects.requireNonNull(instance, "instance cannot be null");
        return new InstanceProvider(instance);
    }

    /**
     * Unlike of, the constructor does no null check, so get can return null.
     */
    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override // inject.Provider
    public final Object get() {
        return this.instance;
    }
}
