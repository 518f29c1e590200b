/*
 * Immutable message holding one headId, which alone decides equality, the hash and the printed
 * form.
 */
package device.messages;

public final class AirGroupV2Request2 extends DeviceMessage {

    public final int headId;

    public AirGroupV2Request2( final int headId ) {
        this.headId = headId;
    }

    @Override
    public String toString() {
        return "AirGroupV2Request(headId=" + headId + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof AirGroupV2Request2 ) ) {
            return false;
        }

        final AirGroupV2Request2 o = (AirGroupV2Request2)other;

        if( headId != o.headId ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // The hash equals headId itself, e.g. headId 3 gives 31 * 0 + 3 = 3, since
        // Integer.hashCode returns its argument.
        result = 31 * result + Integer.hashCode( headId );

        return result;

    }

}
