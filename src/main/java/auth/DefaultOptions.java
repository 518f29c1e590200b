/*
 * Singleton options value. For another DefaultOptions instance, equals returns the result of a
 * chain of o.b checks on null pairs. hashCode hashes a fixed array, so every instance has the same
 * hash.
 */
package auth;

import c5.o;
import v6.b_2;

import java.util.Arrays;

public final class DefaultOptions implements b_2 {
    public static final DefaultOptions DEFAULT = new DefaultOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DefaultOptions)) {
            return false;
        } else {
            return o.b(null, null) && o.b(null, null) && o.b(null, null) && o.b(null, null) && o.b(null, null);
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
