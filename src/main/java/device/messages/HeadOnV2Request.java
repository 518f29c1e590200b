/*
 * Immutable message holding one headId; toString, equals and hashCode all read only that int.
 */
package device.messages;

public final class HeadOnV2Request extends DeviceMessage {

    public final int headId;

    public HeadOnV2Request( final int headId ) {
        this.headId = headId;
    }

    @Override
    public String toString() {
        return "HeadOnV2Request(headId=" + headId + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof HeadOnV2Request ) ) {
            return false;
        }

        final HeadOnV2Request o = (HeadOnV2Request)other;

        if( headId != o.headId ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // Integer.hashCode returns headId unchanged, so the result is headId, e.g. 12 becomes 31 *
        // 0 + 12 = 12.
        result = 31 * result + Integer.hashCode( headId );

        return result;

    }

}
