package device.messages;

import java.util.List;
import checks.Preconditions;

/**
 * Immutable incoming message holding a raw list of supported battery types; equality goes through
 * Preconditions.areEqual, and hashing through the list's own hashCode.
 */
public final class BatteryTypeSupportedModes extends DeviceMessage {



    public final java.util.List supportedTypes;

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up in equals,
     * hashCode and toString.
     */
    public BatteryTypeSupportedModes(List supportedTypes) { this.supportedTypes = supportedTypes; }

        @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BatteryTypeSupportedModes)) return false;
        BatteryTypeSupportedModes other = (BatteryTypeSupportedModes) o;
        if (!Preconditions.areEqual(supportedTypes,other.supportedTypes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode depends on element order, so the same types in a different order generally
        // hash differently.
        int result = supportedTypes.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BatteryTypeSupportedModes(supportedTypes=" + supportedTypes + ")";
    }
}
