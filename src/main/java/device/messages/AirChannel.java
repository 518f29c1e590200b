/*
 * Immutable incoming message holding one integer channel number, compared, hashed and printed by
 * that value alone.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;

public final class AirChannel extends DeviceMessage {

    public final int channel;

    public AirChannel(int channel) { this.channel = channel; }

    /**
     * Passes the label prefix, the channel and the closing suffix to SpecialEffectsUtils for the
     * text form.
     */
    public String toString() { return SpecialEffectsUtils.concatWithIntAndSuffix("AirChannel(channel=", channel, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AirChannel)) return false;
        AirChannel other = (AirChannel) o;
        if (channel != other.channel) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so channel 3 hashes to 3.
        int result = Integer.hashCode(channel);
        return result;
    }
}
