/*
 * Sends a one-byte request carrying a head id. Its channel is a ClassFilter built from the
 * VideoLightEnableV22 class reference instead of a CommandGroup constant, and equality and hashing
 * use only headId.
 */
package device.messages;

import runtime.ClassRefs;
import transport.PacketFactory;

public final class VideoLightEnableV2Request extends OutgoingMessage {
    public final int headId;

    public VideoLightEnableV2Request(final int headId) {
        super(new ClassFilter(ClassRefs.of(VideoLightEnableV22.class)));
        this.headId = headId;
    }

    @Override
    public byte[] serialize() {
        // Writes headId into the single payload byte counted by the last argument, truncated to
        // its low 8 bits, so 260 goes out as 4.
        var buffer = PacketFactory.newPacket(0x8325, this.sequence, 1);
        buffer.writeByte((byte) this.headId);
        return buffer.buffer;
    }

    @Override
    public String toString() {
        return "VideoLightEnableV2Request(headId=" + this.headId + ")";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof VideoLightEnableV2Request))
            return false;

        return this.headId == ((VideoLightEnableV2Request)other).headId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.headId);
    }
}
