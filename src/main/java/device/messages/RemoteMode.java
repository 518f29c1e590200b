/*
 * Immutable message holding mode as a raw int rather than an enum; equality, the hash and toString
 * use that int.
 */
package device.messages;

public final class RemoteMode extends DeviceMessage {

    public final int mode;

    public RemoteMode( final int mode ) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "RemoteMode(mode=" + mode + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof RemoteMode ) ) {
            return false;
        }

        final RemoteMode o = (RemoteMode)other;

        if( mode != o.mode ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // The hash is mode itself, e.g. mode 2 gives 31 * 0 + 2 = 2.
        result = 31 * result + Integer.hashCode( mode );

        return result;

    }

}
