/*
 * Finds the Illuminant with a given code by a linear scan in declaration order; any code with no
 * match, such as 5, throws NoSuchElementException.
 */
package camera.color;

import java.util.NoSuchElementException;

public final class IlluminantLookup {
    public final Illuminant findIlluminant(int code) {
        for (Illuminant illuminant : Illuminant.values()) {
            if ((illuminant.code == code ? 1 : 0) != 0) {
                return illuminant;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
