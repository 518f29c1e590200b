/*
 * Outgoing request keyed by headId; it hands OutgoingMessage a ClassFilter made from
 * MxEnergyV2Response's class and serializes headId as a single byte.
 */
package device.messages;

import runtime.ClassRefs;
import buffer.PacketBuffer;
import transport.PacketFactory;

public final class MxEnergyV2Request2 extends OutgoingMessage {

    public final int headId;

    public MxEnergyV2Request2( final int headId ) {

        super( new ClassFilter( ClassRefs.of( MxEnergyV2Response.class ) ) );

        this.headId = headId;

    }

    @Override
    public byte[] serialize() {

        // Payload size 1 fits the one byte written next; sequence is read from the inherited field
        // when serialize runs.
        final PacketBuffer buf = PacketFactory.newPacket( 0x8323, sequence, 1 );
        buf.writeByte( (byte)headId );

        return buf.buffer;

    }

    @Override
    public String toString() {
        return "MxEnergyV2Request(headId=" + headId + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof MxEnergyV2Request2 ) ) {
            return false;
        }

        final MxEnergyV2Request2 o = (MxEnergyV2Request2)other;

        // Only headId decides equality, so two requests for the same head are equal whatever their
        // sequence.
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
