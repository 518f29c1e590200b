/*
 * An immutable message holding one boolean answer about X-Sync; that flag alone decides equality,
 * hash and printed form.
 */
package device.messages;

/**
 * Whether X-Sync mode can be enabled.
 */
public final class CanEnableXSync extends DeviceMessage {

    public final boolean canEnable;

    public CanEnableXSync(boolean canEnable) {
        this.canEnable = canEnable;
    }

    @Override
    public final String toString() {
        return DeviceUtils.joinWithBoolean("CanEnableXSync(canEnable=", this.canEnable, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CanEnableXSync)) return false;

        CanEnableXSync otherEvent = (CanEnableXSync) other;

        // Two instances match whenever their flags match, whether or not they are the same object.
        if (this.canEnable != otherEvent.canEnable) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // true maps to 1 and false to 0.
        int result = this.canEnable ? 1 : 0;
        return result;
    }
}
