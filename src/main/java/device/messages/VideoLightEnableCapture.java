/*
 * Sends a one-byte enable or disable command on the STANDARD command group, with the sequence
 * drawn in OutgoingMessage. Equality and hashing use only the enable flag and ignore sequence.
 */
package device.messages;

import buffer.PacketBuffer;
import transport.PacketFactory;

public final class VideoLightEnableCapture extends OutgoingMessage {
    public final boolean enable;

    public VideoLightEnableCapture(boolean enable) {
        super(CommandGroup.STANDARD);
        this.enable = enable;
    }

    @Override
    public final byte[] serialize() {
        PacketBuffer buffer;
        int messageId = 0x2DB;
        // The last argument, 1, equals the number of payload bytes written right after it.
        buffer = PacketFactory.newPacket(messageId, this.sequence, 1);
        // true is written as 1 and false as 0, the same mapping that hashCode uses.
        buffer.writeByte((this.enable ? ((byte)1) : ((byte)0)));
        return buffer.buffer;
    }

    @Override
    public String toString() {
        return DeviceUtils.joinWithBoolean("VideoLightEnableCapture(enable=", this.enable, ")");
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof VideoLightEnableCapture)) {
            return false;
        }
        if(this.enable != ((VideoLightEnableCapture)object0).enable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.enable ? 1 : 0;
    }
}
