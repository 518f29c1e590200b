/*
 * Sends a two-byte command on the STANDARD group: a head id byte followed by an enable byte.
 * Equality and hashing cover both fields but not the sequence.
 */
package device.messages;

import transport.PacketFactory;

public final class VideoLightEnableV2 extends OutgoingMessage {
    public final int headId;
    public final boolean enable;

    public VideoLightEnableV2(final int headId, final boolean enable) {
        super(CommandGroup.STANDARD);
        this.headId = headId;
        this.enable = enable;
    }

    @Override
    public byte[] serialize() {
        var buffer = PacketFactory.newPacket(0x325, this.sequence, 2);
        // Only the low 8 bits of headId are sent, so 257 goes out as 1, yet equals still tells 257
        // and 1 apart.
        buffer.writeByte((byte) headId);
        buffer.writeByte(enable ? (byte) 1 : (byte) 0);
        return buffer.buffer;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof VideoLightEnableV2))
            return false;
        if (headId != ((VideoLightEnableV2)other).headId)
            return false;
        if (enable != ((VideoLightEnableV2)other).enable)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // headId 2 with enable true hashes to 2*31 + 1 = 63.
        return (enable ? 1 : 0) + (Integer.hashCode(this.headId) * 31);
    }

    @Override
    public String toString() {
        return "VideoLightEnableV2(headId=" + headId + ", enable=" + enable + ")";
    }
}
