/*
 * Immutable message carrying a single long offset, which decides equality, the hash and toString.
 */
package device.messages;

@SuppressWarnings( "WeakerAccess" )
public final class HssRuntimeRecalibration extends DeviceMessage {

    public final long offset;

    public HssRuntimeRecalibration( final long offset ) {
        this.offset = offset;
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof HssRuntimeRecalibration ) ) {
            return false;
        }

        final HssRuntimeRecalibration o = (HssRuntimeRecalibration)other;

        if( offset != o.offset ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // Long.hashCode folds the 64-bit offset into an int by XORing its halves, so offsets 1 and
        // 1L << 32 both hash to 1 yet are unequal.
        result = 31 * result + Long.hashCode( offset );

        return result;

    }

    @Override
    public String toString() {
        return "HssRuntimeRecalibration(offset=" + offset + ")";
    }

}
