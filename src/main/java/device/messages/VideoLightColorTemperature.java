/*
 * An outgoing standard-group message that serializes one int color temperature as a two-byte
 * payload. Equality and hash use only the temperature.
 */
package device.messages;

import transport.PacketFactory;
import buffer.PacketBuffer;
import text.StringHelpers;

/**
 * Color temperature of the video light.
 */
public final class VideoLightColorTemperature extends OutgoingMessage {

    public final int temperature;

    public VideoLightColorTemperature(int temperature) {
        super(CommandGroup.STANDARD);
        this.temperature = temperature;
    }

    @Override
    public final byte[] serialize() {
        // The third argument, 2, equals the number of payload bytes written below.
        PacketBuffer buf = PacketFactory.newPacket(36, this.sequence, 2);
        // Casting to short keeps the low 16 bits. So 40000 is written with the bit pattern of
        // -25536, and 70000 loses its top bits and becomes 4464.
        buf.writeShort((short) temperature);
        return buf.buffer;
    }

    @Override
    public final String toString() {
        return StringHelpers.concatWithIntAndSuffix("VideoLightColorTemperature(temperature=", this.temperature, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoLightColorTemperature)) return false;

        VideoLightColorTemperature otherEvent = (VideoLightColorTemperature) other;

        if (this.temperature != otherEvent.temperature) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.temperature);
    }
}
