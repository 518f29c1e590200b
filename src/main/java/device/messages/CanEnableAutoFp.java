/*
 * An immutable message holding a single boolean answer, with equality, hash and text derived from
 * it.
 */
package device.messages;

/**
 * Whether Auto FP can be enabled.
 */
public final class CanEnableAutoFp extends DeviceMessage {

    public final boolean canEnable;

    public CanEnableAutoFp(boolean canEnable) {
        this.canEnable = canEnable;
    }

    @Override
    public final String toString() {
        // Produces "CanEnableAutoFp(canEnable=true)" when the flag is set.
        return DeviceUtils.joinWithBoolean("CanEnableAutoFp(canEnable=", this.canEnable, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CanEnableAutoFp)) return false;

        CanEnableAutoFp otherEvent = (CanEnableAutoFp) other;

        if (this.canEnable != otherEvent.canEnable) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, so messages that are equal hash alike.
        int result = this.canEnable ? 1 : 0;
        return result;
    }
}
