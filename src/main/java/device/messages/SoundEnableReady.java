/*
 * An immutable message holding one flag, which alone drives its equals, hashCode and toString.
 */
package device.messages;

/**
 * Whether a sound is played when ready.
 */
public final class SoundEnableReady extends DeviceMessage {

    public final boolean enable;

    public SoundEnableReady(boolean enable) {
        this.enable = enable;
    }

    @Override
    public final String toString() {
        // Prints "SoundEnableReady(enable=false)" when the flag is off.
        return DeviceUtils.joinWithBoolean("SoundEnableReady(enable=", this.enable, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SoundEnableReady)) return false;

        SoundEnableReady otherEvent = (SoundEnableReady) other;

        if (this.enable != otherEvent.enable) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // true gives 1 and false gives 0, matching how equals compares the flag.
        int result = this.enable ? 1 : 0;
        return result;
    }
}
