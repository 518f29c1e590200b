/*
 * Outgoing command that sets the on/off state of one head, in the STANDARD command group.
 * serialize writes a packet with command code 802 whose two-byte payload holds the head id
 * followed by the flag.
 */
package device.messages;

import buffer.PacketBuffer;
import transport.PacketFactory;

public final class HeadOnV2Command extends OutgoingMessage {



    public final int headId;
    public final boolean headOn;

    @Override
    public byte[] serialize() {
        // The payload size of 2 covers the id byte and the flag byte. Adding or removing a write
        // means changing this number too.
        PacketBuffer pb = PacketFactory.newPacket(802,sequence,2);
        // Only the low 8 bits of headId are sent, so head 257 would go out as 1. Ids from 0 to 127
        // are unchanged.
        byte lastByte = (byte) headId;
        pb.writeByte(lastByte);
        // The flag byte must follow the id byte; swapping the two writes would change the payload
        // layout.
        byte lastByte2 = headOn ? (byte) 1 : (byte) 0;
        pb.writeByte(lastByte2);
        return pb.buffer;
    }


    public HeadOnV2Command(int headId, boolean headOn) {
        super(CommandGroup.STANDARD);
        this.headId = headId;
        this.headOn = headOn;
    }



        @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeadOnV2Command)) return false;
        HeadOnV2Command other = (HeadOnV2Command) o;
        if (headId != other.headId) return false;
        if (headOn != other.headOn) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(headId);
        result = result * 31 + (headOn ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the same HeadOnV2 label as the incoming HeadOnV2 message.
        return "HeadOnV2(headId=" + headId + ", headOn=" + headOn + ")";
    }
}
