/*
 * An immutable message carrying one flag that decides its equality, hash and text.
 */
package device.messages;

/**
 * When enabled, this light reacts to IR triggers
 */
public final class IrSlaveEnable extends DeviceMessage {

    public final boolean enable;

    public IrSlaveEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public final String toString() {
        // Yields "IrSlaveEnable(enable=true)" when enabled.
        return DeviceUtils.joinWithBoolean("IrSlaveEnable(enable=", this.enable, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IrSlaveEnable)) return false;

        IrSlaveEnable otherEvent = (IrSlaveEnable) other;

        if (this.enable != otherEvent.enable) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Only two hash values are possible: 1 for true and 0 for false.
        int result = this.enable ? 1 : 0;
        return result;
    }
}
