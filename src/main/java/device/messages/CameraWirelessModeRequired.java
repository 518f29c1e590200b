/*
 * Immutable message wrapping one boolean, required, which drives equality, hashing and toString.
 */
package device.messages;

public final class CameraWirelessModeRequired extends DeviceMessage {

    public final boolean required;

    public CameraWirelessModeRequired( boolean required ) {
        this.required = required;
    }

    @Override
    public String toString() {
        return "CameraWirelessModeRequired(required=" + required + ")";
    }

    @Override
    public boolean equals( final Object o ) {

        if( this == o ) {
            return true;
        }

        if( !( o instanceof CameraWirelessModeRequired ) ) {
            return false;
        }

        final CameraWirelessModeRequired other = (CameraWirelessModeRequired)o;

        if( required != other.required ) {
            return false;
        }

        return true;

    }

    @Override
    public int hashCode() {

        int result = 0;
        // True maps to 1 and false to 0, so only two hash values occur, 31 * 0 + 1 = 1 or 0, and
        // every true message equals every other true one.
        result = 31 * result + ( required ? 1 : 0 );
        return result;

    }


}
