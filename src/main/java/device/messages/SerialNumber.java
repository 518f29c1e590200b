/*
 * Immutable message holding a serialNumber String; equals compares it through
 * Preconditions.areEqual, and hashCode uses String.hashCode.
 */
package device.messages;

import checks.Preconditions;

@SuppressWarnings( "WeakerAccess" )
public final class SerialNumber extends DeviceMessage {

    public final String serialNumber;

    public SerialNumber( final String serialNumber ) {
        this.serialNumber = serialNumber;
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof SerialNumber ) ) {
            return false;
        }

        final SerialNumber o = (SerialNumber)other;

        if( !Preconditions.areEqual( serialNumber, o.serialNumber ) ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // serialNumber.hashCode() is called directly, so hashCode needs a non-null serialNumber.
        result = 31 * result + serialNumber.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "SerialNumber(serialNumber=" + serialNumber + ")";
    }

}
