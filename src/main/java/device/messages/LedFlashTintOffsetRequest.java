/*
 * Outgoing request that passes its superclass a ClassFilter built from LedFlashTintOffset's class,
 * and serializes temperature and intensity as two shorts after a header from PacketFactory.
 */
package device.messages;

import runtime.ClassRefs;
import buffer.PacketBuffer;
import transport.PacketFactory;

public final class LedFlashTintOffsetRequest extends OutgoingMessage {

    public final int temperature;
    public final int intensity;

    public LedFlashTintOffsetRequest( final int temperature, final int intensity ) {

        super( new ClassFilter( ClassRefs.of( LedFlashTintOffset.class ) ) );

        this.temperature = temperature;
        this.intensity = intensity;
    }

    @Override
    public byte[] serialize() {

        // The last argument, 2 + 2, matches the two shorts written below; sequence is the
        // inherited field, read when serialize runs.
        final PacketBuffer buf = PacketFactory.newPacket( 0x98, sequence, 2 + 2 );
        // The cast keeps only the low 16 bits, so 70000 is written as 4464, and values outside the
        // short range do not round-trip.
        buf.writeShort( (short)temperature );
        buf.writeShort( (short)intensity );

        return buf.buffer;
    }

    @Override
    public String toString() {
        return "LedFlashTintOffsetRequest(" +
            "temperature=" + temperature + ", " +
            "intensity=" + intensity + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof LedFlashTintOffsetRequest ) ) {
            return false;
        }

        final LedFlashTintOffsetRequest o = (LedFlashTintOffsetRequest)other;

        // Only temperature and intensity are compared, so requests that differ only in sequence
        // are equal.
        if( temperature != o.temperature ) {
            return false;
        }

        if( intensity != o.intensity ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        result = 31 * result + Integer.hashCode( temperature );
        result = 31 * result + Integer.hashCode( intensity );

        return result;

    }

}
