/*
 * An outgoing standard-group message that sends an on or off switch for the video light as one
 * payload byte. Equality and hash are based on the flag alone.
 */
package device.messages;

import transport.PacketFactory;
import buffer.PacketBuffer;

/**
 * Video light enable (1) or disable (0).
 */
public final class VideoLightEnable extends OutgoingMessage {

    public final boolean enable;

    public VideoLightEnable(boolean enable) {
        super(CommandGroup.STANDARD);
        this.enable = enable;
    }

    @Override
    public final byte[] serialize() {
        PacketBuffer buf = PacketFactory.newPacket(31, this.sequence, 1);
        // true is written as byte 1 and false as byte 0.
        buf.writeByte(this.enable ? (byte) 1 : 0);
        return buf.buffer;
    }

    @Override
    public final String toString() {
        return DeviceUtils.joinWithBoolean("VideoLightEnable(enable=", this.enable, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoLightEnable)) return false;

        VideoLightEnable otherEvent = (VideoLightEnable) other;

        if (this.enable != otherEvent.enable) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes to 1 for true and 0 for false; the inherited sequence is ignored.
        int result = this.enable ? 1 : 0;
        return result;
    }
}
