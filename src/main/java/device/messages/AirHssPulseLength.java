/*
 * An immutable message carrying one long pulse length, with equality, hash and text all based on
 * that value.
 */
package device.messages;

public final class AirHssPulseLength extends DeviceMessage {

    public final long pulseLength;

    public AirHssPulseLength(long pulseLength) {
        this.pulseLength = pulseLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AirHssPulseLength)) return false;

        AirHssPulseLength otherEvent = (AirHssPulseLength) other;

        if (this.pulseLength != otherEvent.pulseLength) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR, so 5 hashes to 5 and -1
        // hashes to 0.
        return Long.hashCode(this.pulseLength);
    }

    @Override
    public final String toString() {
        return "AirHssPulseLength(" +
                "pulseLength=" + this.pulseLength +
                ")";
    }
}
