/*
 * Immutable message holding headsOnBitmap as a plain int; equality and the hash use the whole int,
 * not its individual bits.
 */
package device.messages;

@SuppressWarnings( "WeakerAccess" )
public final class AirHeadOn extends DeviceMessage {

    public final int headsOnBitmap;

    public AirHeadOn( final int headsOnBitmap ) {
        this.headsOnBitmap = headsOnBitmap;
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof AirHeadOn ) ) {
            return false;
        }

        final AirHeadOn o = (AirHeadOn)other;

        if( headsOnBitmap != o.headsOnBitmap ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // The hash is the bitmap value itself, e.g. 0b101 (5) hashes to 5; two bitmaps match only
        // when every bit agrees.
        result = 31 * result + Integer.hashCode( headsOnBitmap );

        return result;

    }

    @Override
    public String toString() {
        return "AirHeadOn(headsOnBitmap=" + headsOnBitmap + ")";
    }

}
