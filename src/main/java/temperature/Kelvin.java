/*
 * Colour temperature in whole kelvin, ordered, compared and hashed by its int value, so 4500
 * prints as 4500K.
 */
package temperature;

import checks.Preconditions;

public final class Kelvin implements Comparable {
    public final int value;

    public Kelvin(int value) {
        this.value = value;
    }


    public int compareTo(Object object) {
        // The cast runs before the null check, so a non-Kelvin argument fails with
        // ClassCastException while null fails the check.
        Kelvin kelvin = (Kelvin) object;
        Preconditions.checkNotNull(kelvin, "other");
        return Preconditions.compare(this.value, kelvin.value);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Kelvin)) {
            return false;
        }
        Kelvin kelvin = (Kelvin) object;
        return this.value == kelvin.value;
    }

    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public String toString() {
        return this.value + "K";
    }
}
