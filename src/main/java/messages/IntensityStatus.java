/*
 * Message with two final energy bounds and value equality: two reports with the same minimum and
 * maximum are equal and hash alike.
 */
package messages;

import device.messages.DeviceMessage;

/**
 * Device report of the lowest and highest flash energy it accepts; its wire id and payload layout
 * appear nowhere in the sources, so no decoder produces it yet.
 */
public final class IntensityStatus extends DeviceMessage {
    public final int minEnergy;
    public final int maxEnergy;

    public IntensityStatus(int minEnergy, int maxEnergy) {
        this.minEnergy = minEnergy;
        this.maxEnergy = maxEnergy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntensityStatus)) return false;
        IntensityStatus other = (IntensityStatus) o;
        return minEnergy == other.minEnergy && maxEnergy == other.maxEnergy;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so min 1 and max 2 hash to 1 * 31 + 2 = 33.
        return Integer.hashCode(minEnergy) * 31 + Integer.hashCode(maxEnergy);
    }

    @Override
    public String toString() {
        return "IntensityStatus(minEnergy=" + minEnergy + ", maxEnergy=" + maxEnergy + ")";
    }
}
