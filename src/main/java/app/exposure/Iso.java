/*
 * Wraps an integer ISO sensitivity with value equality, so two instances with the same number are
 * equal and hash alike; toString prints it as IsoImpl(value=N).
 */
package app.exposure;

import app.gesture.SpecialEffectsUtils;

public final class Iso {
    public final int value;

    public Iso(int value) {
        this.value = value;
    }

    public final boolean equals(Object other) {
        return (other instanceof Iso) && this.value == ((Iso) other).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return SpecialEffectsUtils.concatWithIntAndSuffix("IsoImpl(value=", this.value, ")");
    }
}
