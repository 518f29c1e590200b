/*
 * Immutable message pairing an int headId with an EnergyGroup; equals and hashCode both read the
 * two fields, headId first.
 */
package device.messages;

@SuppressWarnings( "WeakerAccess" )
public final class AirGroupV22 extends DeviceMessage {

    public final int headId;
    public final EnergyGroup group;

    public AirGroupV22( final int headId, final EnergyGroup group ) {

        this.headId = headId;
        this.group = group;

    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof AirGroupV22 ) ) {
            return false;
        }

        final AirGroupV22 o = (AirGroupV22)other;

        if( headId != o.headId ) {
            return false;
        }

        // The != compares group by reference, so two messages match only when they hold the same
        // EnergyGroup instance or both hold null.
        if( group != o.group ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        result = 31 * result + Integer.hashCode( headId );

        // A null group adds 0 to the hash instead of failing.
        result = 31 * result + ( ( group == null ) ? 0 : group.hashCode() );

        return result;

    }

    @Override
    public String toString() {
        return "AirGroupV2(headId=" + headId + ", group=" + group + ")";
    }

}
