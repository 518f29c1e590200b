/*
 * Outgoing STANDARD-group command that pairs a head id with an EnergyGroup and serializes both
 * into a two-byte payload; equality and hashing cover both fields.
 */
package device.messages;

import transport.PacketFactory;
import buffer.PacketBuffer;

public final class AirGroupV2 extends OutgoingMessage {
    public final int headId;
    public final EnergyGroup group;

    public AirGroupV2(int i, EnergyGroup energyGroup) {
        super(CommandGroup.STANDARD);
        this.headId = i;
        this.group = energyGroup;
    }

    @Override
    public byte[] serialize() {
        // The payload length of 2 matches the two writeByte calls below.
        PacketBuffer PacketBuffer = PacketFactory.newPacket(0x321, this.sequence, 2);
        // The cast keeps only the low 8 bits, so head id 257 would go out as 1.
        PacketBuffer.writeByte((byte) this.headId);
        PacketBuffer.writeByte((byte) this.group.code);
        return PacketBuffer.buffer;
    }

    @Override 
    public boolean equals(Object obj) {
        // group is compared by reference with ==, not with equals.
        return this == obj ? true : obj instanceof AirGroupV2
                && headId == ((AirGroupV2)obj).headId
                && group == ((AirGroupV2)obj).group;
    }

    @Override 
    public int hashCode() {
        // Example: headId 3 gives group.hashCode() + 93.
        return this.group.hashCode()
                + Integer.hashCode(this.headId) * 31;
    }

    @Override 
    public String toString() {
        return "AirGroupV2(headId=" + this.headId + ", group=" + this.group + ")";
    }
}
