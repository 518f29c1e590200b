/*
 * Outgoing message built with CommandGroup.STANDARD; it carries one mxEnergy value and serializes
 * to a packet with a single payload byte.
 */
package device.messages;

import buffer.PacketBuffer;
import transport.PacketFactory;

public final class MxEnergy2 extends OutgoingMessage {

    public final int mxEnergy;

    public MxEnergy2( final int mxEnergy ) {

        super( CommandGroup.STANDARD );

        this.mxEnergy = mxEnergy;

    }

    @Override
    public byte[] serialize() {

        final PacketBuffer buf = PacketFactory.newPacket( 0x12, sequence, 1 );
        // The byte cast keeps the low 8 bits: 200 is stored as -56, which is 0xC8 on the wire, and
        // 256 becomes 0.
        buf.writeByte( (byte)mxEnergy );

        return buf.buffer;

    }

    @Override
    public String toString() {
        return "MxEnergy(mxEnergy=" + mxEnergy + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof MxEnergy2 ) ) {
            return false;
        }

        final MxEnergy2 o = (MxEnergy2)other;

        // Equality ignores the inherited sequence.
        if( mxEnergy != o.mxEnergy ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        result = 31 * result + Integer.hashCode( mxEnergy );

        return result;

    }

}
