/*
 * An immutable message holding one on/off flag, with equals, hashCode and toString all read from
 * it.
 */
package device.messages;

/**
 * Enables or disables capture mode.
 */
public final class CaptureMode extends DeviceMessage {

    public final boolean enabled;

    public CaptureMode(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        // Gives "CaptureMode(enabled=false)" for a disabled message.
        return DeviceUtils.joinWithBoolean("CaptureMode(enabled=", this.enabled, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CaptureMode)) return false;

        CaptureMode otherEvent = (CaptureMode) other;

        if (this.enabled != otherEvent.enabled) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes to 1 or 0, consistent with equals.
        int result = this.enabled ? 1 : 0;
        return result;
    }
}
