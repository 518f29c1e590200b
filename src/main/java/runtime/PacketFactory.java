/*
 * A single static factory that wraps a varargs array of components in a Vector3; the private
 * constructor prevents instances.
 */
package runtime;

import vectors.Vector3;

/**
 * Builds the colour vectors of the camera colour code from their components.
 */
public final class PacketFactory {
    private PacketFactory() {
    }

    /**
     * A vector of the given components, e.g. the D50 white point (0.9642, 1.0, 0.8249).
     */
    public static Vector3 vectorOf(double... values) {
        return new Vector3(values);
    }
}
