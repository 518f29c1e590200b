/*
 * An immutable message holding one on/off flag, which is the only input to its equals, hashCode
 * and toString.
 */
package device.messages;

/**
 * Whether warning sounds are on or off.
 */
public final class WarningSoundsEnable extends DeviceMessage {

    public final boolean enabled;

    public WarningSoundsEnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        // Gives "WarningSoundsEnable(enabled=true)" when sounds are on.
        return DeviceUtils.joinWithBoolean("WarningSoundsEnable(enabled=", this.enabled, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WarningSoundsEnable)) return false;

        WarningSoundsEnable otherEvent = (WarningSoundsEnable) other;

        if (this.enabled != otherEvent.enabled) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, so equal messages share a hash.
        int result = this.enabled ? 1 : 0;
        return result;
    }
}
