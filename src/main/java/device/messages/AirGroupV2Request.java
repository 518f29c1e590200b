/*
 * Outgoing request for one head id, serialized as a single-byte payload. Unlike AirGroupV2, it
 * hands its superclass a ClassFilter for AirGroupV22's class rather than a CommandGroup.
 */
package device.messages;

import transport.PacketFactory;
import buffer.PacketBuffer;
import runtime.ClassRefs;

import static text.Concat.concatWithIntAndSuffix;

public final class AirGroupV2Request extends OutgoingMessage {
    public final int headId;

    public AirGroupV2Request(int i) {
        super(
                new ClassFilter(
                        ClassRefs.forClass(AirGroupV22.class)
                )
        );
        this.headId = i;
    }

    @Override 
    public byte[] serialize() {
        // 0x8321 is AirGroupV2's 0x321 with bit 15 set; the payload length of 1 matches the single
        // byte written below.
        PacketBuffer buffer = PacketFactory.newPacket(0x8321, this.sequence, 1);
        // Only the low 8 bits of headId are sent.
        buffer.writeByte((byte)this.headId);
        return buffer.buffer;
    }

    @Override
    public String toString() {
        return concatWithIntAndSuffix("AirGroupV2Request(headId=", this.headId, ")");
    }

    @Override 
    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof AirGroupV2Request
                && this.headId == ((AirGroupV2Request) obj).headId;
    }

    public int hashCode() {
        return Integer.hashCode(this.headId);
    }
}
