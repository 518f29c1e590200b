/*
 * An immutable message wrapping one int zoom value, with equals, hashCode and toString all based
 * on that single number.
 */
package device.messages;

import text.StringHelpers;

/**
 * Zoom value.
 */
public final class ZoomValue extends DeviceMessage {

    public final int value;

    public ZoomValue(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return StringHelpers.concatWithIntAndSuffix("ZoomValue(value=", this.value, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZoomValue)) return false;

        ZoomValue otherEvent = (ZoomValue) other;

        if (this.value != otherEvent.value) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a zoom of 10 hashes to 10.
        return Integer.hashCode(this.value);
    }
}
