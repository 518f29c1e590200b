/*
 * Outgoing request for one head: it passes OutgoingMessage a ClassFilter built from
 * MxEnergyConstraint's class and serializes headId as one byte after the PacketFactory header.
 */
package device.messages;

import runtime.ClassRefs;
import buffer.PacketBuffer;
import transport.PacketFactory;

public final class MxEnergyConstraintRequest2 extends OutgoingMessage {

    public final int headId;

    public MxEnergyConstraintRequest2( final int headId ) {

        super( new ClassFilter( ClassRefs.of( MxEnergyConstraint.class ) ) );

        this.headId = headId;

    }

    @Override
    public byte[] serialize() {

        // The size argument 1 matches the single writeByte below, so a change to the payload means
        // changing both.
        final PacketBuffer buf = PacketFactory.newPacket( 0x8324, sequence, 1 );
        // Only the low 8 bits of headId are sent, so headId 257 goes out as 1.
        buf.writeByte( (byte)headId );

        return buf.buffer;

    }

    @Override
    public String toString() {
        return "MxEnergyConstraintRequest(headId=" + headId + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof MxEnergyConstraintRequest2 ) ) {
            return false;
        }

        final MxEnergyConstraintRequest2 o = (MxEnergyConstraintRequest2)other;

        if( headId != o.headId ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        result = 31 * result + Integer.hashCode( headId );

        return result;

    }

}
