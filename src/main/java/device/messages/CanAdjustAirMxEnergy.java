/*
 * Immutable message pairing an int amount with a canAdjust flag; both fields must match for
 * equals, and both feed hashCode.
 */
package device.messages;

@SuppressWarnings( "WeakerAccess" )
public final class CanAdjustAirMxEnergy extends DeviceMessage {

    public final int amount;
    public final boolean canAdjust;

    public CanAdjustAirMxEnergy( final int amount, final boolean canAdjust ) {
        this.amount = amount;
        this.canAdjust = canAdjust;
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof CanAdjustAirMxEnergy ) ) {
            return false;
        }

        final CanAdjustAirMxEnergy o = (CanAdjustAirMxEnergy)other;

        if( amount != o.amount ) {
            return false;
        }

        if( canAdjust != o.canAdjust ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        result = 31 * result + Integer.hashCode( amount );

        // The flag adds 1 or 0 after amount is scaled by 31, e.g. amount 2 with canAdjust true
        // gives (31 * 0 + 2) * 31 + 1 = 63, and with false gives 62.
        result = 31 * result + ( canAdjust ? 1 : 0 );

        return result;

    }

    @Override
    public String toString() {
        return "CanAdjustAirMxEnergy(amount=" + amount + ", canAdjust=" + canAdjust + ")";
    }

}
