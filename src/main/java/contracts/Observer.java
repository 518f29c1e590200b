package contracts;

/**
 * Marker for a listener of a connected device's state; it declares no members, as NavListener,
 * its one user, declares none either.
 */
public interface Observer {
}
