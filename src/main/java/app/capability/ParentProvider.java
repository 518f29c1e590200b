package app.capability;

/**
 * The provider that a nested capability provider belongs to; the device's own capability
 * registry is the root.
 */
public interface ParentProvider {
}
