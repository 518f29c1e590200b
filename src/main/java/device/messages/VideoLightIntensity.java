/*
 * Sends a two-byte intensity command on the STANDARD command group. Equality and hashing cover
 * intensity only, not the sequence.
 */
package device.messages;

import transport.PacketFactory;

public final class VideoLightIntensity extends OutgoingMessage {
    public final int intensity;

    public VideoLightIntensity(final int intensity) {
        super(CommandGroup.STANDARD);
        this.intensity = intensity;
    }

    @Override
    public byte[] serialize() {
        var buffer = PacketFactory.newPacket(0x21, this.sequence, 2);
        // The short cast keeps the low 16 bits, so 70000 goes out as 4464; the byte order is
        // whatever PacketBuffer.writeShort uses.
        buffer.writeShort((short) intensity);
        return buffer.buffer;
    }

    @Override
    public String toString() {
        return "VideoLightIntensity(intensity=" + this.intensity + ")";
    }

    /* Compare instances */
    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof VideoLightIntensity))
            return false;

        // Compares the full int, so values that serialize identically after the cast, such as
        // 70000 and 4464, still differ here.
        return this.intensity == ((VideoLightIntensity)other).intensity;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.intensity);
    }
}
