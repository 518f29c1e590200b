/*
 * Outgoing message carrying a headId and an mxEnergy; it uses CommandGroup.STANDARD and serializes
 * two bytes, headId then mxEnergy, after the PacketFactory header.
 */
package device.messages;

import buffer.PacketBuffer;
import transport.PacketFactory;

public final class MxEnergyV2 extends OutgoingMessage {

    public final int headId;
    public final int mxEnergy;

    public MxEnergyV2( final int headId, final int mxEnergy ) {

        super( CommandGroup.STANDARD );

        this.headId = headId;
        this.mxEnergy = mxEnergy;

    }

    @Override
    public byte[] serialize() {

        // The size 2 matches the two writeByte calls, and their order fixes the payload layout:
        // headId first, then mxEnergy.
        final PacketBuffer buf = PacketFactory.newPacket( 0x323, sequence, 2 );
        buf.writeByte( (byte)headId );
        // Both casts keep the low 8 bits, e.g. headId 1 and mxEnergy 300 go out as bytes 1 and 44.
        buf.writeByte( (byte)mxEnergy );

        return buf.buffer;

    }

    @Override
    public String toString() {
        return "MxEnergyV2(headId=" + headId + ", mxEnergy=" + mxEnergy + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof MxEnergyV2 ) ) {
            return false;
        }

        final MxEnergyV2 o = (MxEnergyV2)other;

        if( headId != o.headId ) {
            return false;
        }

        if( mxEnergy != o.mxEnergy ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        result = 31 * result + Integer.hashCode( headId );

        result = 31 * result + Integer.hashCode( mxEnergy );

        return result;

    }

}
