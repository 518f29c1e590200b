/*
 * Immutable message wrapping a single canControl boolean; equals compares it and hashCode maps it
 * to a number.
 */
package device.messages;

public final class CanControlCurtain extends DeviceMessage {

    public final boolean canControl;

    public CanControlCurtain( final boolean canControl ) {
        this.canControl = canControl;
    }

    @Override
    public String toString() {
        return "CanControlCurtain(canControl=" + canControl + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof CanControlCurtain ) ) {
            return false;
        }

        final CanControlCurtain o = (CanControlCurtain)other;

        if( canControl != o.canControl ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // The hash is 1 for true and 0 for false, so equal messages always share a hash, as equals
        // requires.
        result = 31 * result + ( canControl ? 1 : 0 );

        return result;

    }

}
