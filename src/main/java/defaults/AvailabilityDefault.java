/*
 * A stateless singleton. The private constructor leaves INSTANCE as the only object, so callers
 * can compare against it by identity.
 */
package defaults;

/**
 * The flash feature's default availability, a singleton value that the availability stream starts
 * from (nothing in this version reads that stream).
 */
public final class AvailabilityDefault {
    public static final AvailabilityDefault INSTANCE = new AvailabilityDefault();

    private AvailabilityDefault() {
    }
}
