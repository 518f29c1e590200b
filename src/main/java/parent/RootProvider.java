/*
 * RootProvider has exactly one instance, INSTANCE. The private constructor prevents any other from
 * being built.
 */
package parent;

import app.capability.ParentProvider;

/**
 * The root of the capability provider tree: the device's own capability registry has no parent.
 */
public final class RootProvider implements ParentProvider {
    public static final RootProvider INSTANCE = new RootProvider();

    private RootProvider() {
    }
}
