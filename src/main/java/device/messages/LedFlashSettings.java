/*
 * An immutable message holding an LED flash's int power, int color and long length. All three
 * fields take part in equals, hashCode and toString.
 */
package device.messages;

import text.Strings;

/**
 * Power, color and length of an LED flash.
 */
public final class LedFlashSettings extends DeviceMessage {

    public final int power;
    public final int color;
    public final long length;

    public LedFlashSettings(int power, int color, long length) {
        this.power = power;
        this.color = color;
        this.length = length;
    }

    @Override
    public final int hashCode() {
        // Combines as (power * 31 + color) * 31 + Long.hashCode(length). For example, power 2,
        // color 3 and length 4 give (62 + 3) * 31 + 4 = 2019.
        return (Long.hashCode(this.length) + DeviceUtils.hashCombineInt(
                this.color,
                (Integer.hashCode(this.power) * 31),
                31)
        );
    }

    @Override
    public final String toString() {
        // The length and the closing parenthesis are appended afterwards to what the helper
        // returns.
        return Strings.builderWithTwoInts("LedFlashSettings(power=", this.power, ", color=", this.color, ", length=")
                .append(this.length).append(")")
                .toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LedFlashSettings)) return false;

        LedFlashSettings otherEvent = (LedFlashSettings) other;

        if (this.power != otherEvent.power) return false;
        if (this.color != otherEvent.color) return false;
        if (this.length != otherEvent.length) return false;
        else {
            return true;
        }
    }
}
