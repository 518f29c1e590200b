/*
 * Immutable wrapper around one double, used for the smart mode's contrast and warmth effects.
 */
package camera.capture2;

import checks.Preconditions;

public final class Effect {
    public final double value;

    public final boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof Effect) ? false : !Preconditions.areEqual(value, ((Effect)obj).value) ? false : true;
    } 

    public final int hashCode() {
        // Double.hashCode works on the bit pattern, so 0.0 and -0.0 hash differently.
        return Double.hashCode(value);
    }

    public final String toString() {
        return (new StringBuilder("Effect(value=")).append(value).append(')').toString();
    }

    public Effect(double value) {
        this.value = value;
    }
}
