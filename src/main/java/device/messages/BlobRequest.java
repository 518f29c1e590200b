/*
 * Immutable message carrying an int type plus two longs, version and size; equals checks all three
 * in that order, and hashCode folds them into one int in the same order.
 */
package device.messages;

public final class BlobRequest extends DeviceMessage {

    public final int type;
    public final long version;
    public final long size;

    public BlobRequest( final int type, final long version, final long size ) {

        this.type = type;
        this.version = version;
        this.size = size;

    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + Integer.hashCode( type );
        // Long.hashCode XORs the high and low 32 bits, so versions and sizes beyond the int range
        // still change the hash; type 1, version 2, size 3 give ((1 * 31) + 2) * 31 + 3 = 1026.
        hash = hash * 31 + Long.hashCode( version );
        hash = hash * 31 + Long.hashCode( size );
        return hash;
    }

    @Override
    public boolean equals( final Object o ) {

        if( this == o ) {
            return true;
        }

        if( !( o instanceof BlobRequest ) ) {
            return false;
        }

        final BlobRequest other = (BlobRequest)o;

        if( type != other.type ) {
            return false;
        }

        if( version != other.version ) {
            return false;
        }

        if( size != other.size ) {
            return false;
        }

        return true;

    }

    @Override
    public String toString() {
        return "BlobRequest(" +
            "type=" + type + ", " +
            "version=" + version + ", " +
            "size=" + size + ")";
    }

}
