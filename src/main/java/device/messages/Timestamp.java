/*
 * An immutable message wrapping one 64-bit timestamp; only toString applies the unsigned reading.
 */
package device.messages;

import text.StringHelpers;

/**
 * Timestamp, treated as an unsigned value.
 */
public final class Timestamp extends DeviceMessage {

    public final long timestamp;

    public Timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // Long.toUnsignedString shows negative longs as large positive numbers; for example, -1
        // prints as 18446744073709551615.
        return StringHelpers.concatThreeStrings("Timestamp(timestamp=", Long.toUnsignedString(this.timestamp), ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Timestamp)) return false;

        Timestamp otherEvent = (Timestamp) other;

        // Equality compares the raw bits, so the unsigned view does not change which timestamps
        // match.
        if (this.timestamp != otherEvent.timestamp) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timestamp);
    }
}
