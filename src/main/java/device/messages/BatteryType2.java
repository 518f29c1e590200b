/*
 * Immutable incoming message wrapping one BatteryType value, compared by reference and printed
 * under the label BatteryType rather than the class name.
 */
package device.messages;

public final class BatteryType2 extends DeviceMessage {



    public final device.messages.BatteryType batteryType;

    public BatteryType2(BatteryType batteryType) { this.batteryType = batteryType; }

        @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BatteryType2)) return false;
        BatteryType2 other = (BatteryType2) o;
        // A reference comparison: both sides must hold the same BatteryType instance, or both hold
        // null.
        if (batteryType != other.batteryType) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null type hashes to 0, which keeps hashCode usable whenever equals accepts null.
        int result = batteryType == null ? 0 : batteryType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Logs show BatteryType(type=...), so search logs for that label, not for the class name.
        return "BatteryType(type=" + batteryType + ")";
    }
}
