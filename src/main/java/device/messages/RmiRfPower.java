/*
 * Immutable message wrapping a single int, rmiRfPower, which is the only input to equals, hashCode
 * and toString.
 */
package device.messages;

public final class RmiRfPower extends DeviceMessage {

    public final int rmiRfPower;

    public RmiRfPower( final int rmiRfPower ) {
        this.rmiRfPower = rmiRfPower;
    }

    @Override
    public String toString() {
        return "RmiRfPower(rmiRfPower=" + rmiRfPower + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof RmiRfPower ) ) {
            return false;
        }

        final RmiRfPower o = (RmiRfPower)other;

        if( rmiRfPower != o.rmiRfPower ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // The result equals rmiRfPower, e.g. 20 gives 31 * 0 + 20 = 20, because Integer.hashCode
        // returns its argument.
        result = 31 * result + Integer.hashCode( rmiRfPower );

        return result;

    }

}
