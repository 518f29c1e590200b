/*
 * A value message with two int bounds. Equality, hash and text all use both fields, so two reports
 * with the same min and max are equal even when they are different objects.
 */
package protocol;

import device.messages.DeviceMessage;

/**
 * Device report of the lowest and highest energy group code it accepts (both inclusive); its wire
 * id and payload layout appear nowhere in the sources, so no decoder produces it yet.
 */
public final class MxEnergyConstraint2 extends DeviceMessage {
    public final int min;
    public final int max;

    public MxEnergyConstraint2(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MxEnergyConstraint2)) return false;
        MxEnergyConstraint2 other = (MxEnergyConstraint2) o;
        return min == other.min && max == other.max;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times min plus max; for example, min 2 and max 5 give 67.
        return Integer.hashCode(min) * 31 + Integer.hashCode(max);
    }

    @Override
    public String toString() {
        // The text drops the trailing 2 of the class name.
        return "MxEnergyConstraint(min=" + min + ", max=" + max + ")";
    }
}
