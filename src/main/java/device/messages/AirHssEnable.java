/*
 * An immutable message holding one flag, which alone decides how it is compared, hashed and
 * printed.
 */
package device.messages;

/**
 * Enable or Disable the use of HSS mode for the AIR
 */
public final class AirHssEnable extends DeviceMessage {

    public final boolean enabled;

    public AirHssEnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        // Prints as "AirHssEnable(enabled=true)" or "AirHssEnable(enabled=false)".
        return DeviceUtils.joinWithBoolean("AirHssEnable(enabled=", this.enabled, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AirHssEnable)) return false;

        AirHssEnable otherEvent = (AirHssEnable) other;

        if (this.enabled != otherEvent.enabled) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, so equal messages always share a hash.
        int result = this.enabled ? 1 : 0;
        return result;
    }
}
