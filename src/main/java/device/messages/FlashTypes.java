/*
 * Value object for a head id and its modes bitmask. Equality needs both ints to match, and
 * hashCode is 31 × id + modes, so id 2 with modes 5 hashes to 67.
 */
package device.messages;

/**
 * Device report of the flash modes one head supports, as a bitmask of {@link HssMode} values; its
 * wire id and payload layout appear nowhere in the sources, so no decoder produces it yet.
 */
public final class FlashTypes extends DeviceMessage {
    public final int id;
    public final int modes;

    public FlashTypes(int id, int modes) {
        this.id = id;
        this.modes = modes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlashTypes)) return false;
        FlashTypes other = (FlashTypes) o;
        return id == other.id && modes == other.modes;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(id) * 31 + Integer.hashCode(modes);
    }

    @Override
    public String toString() {
        // Both fields print as plain decimals, so modes shows as a number, not as mode names.
        return "FlashTypes(id=" + id + ", modes=" + modes + ")";
    }
}
