/*
 * Immutable message carrying a single int group; equality, hashing and toString all depend on that
 * value alone.
 */
package device.messages;

public final class AirGroup extends DeviceMessage {

    public final int group;

    public AirGroup( final int group ) {
        this.group = group;
    }

    @Override
    public String toString() {
        return "AirGroup(group=" + group + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof AirGroup ) ) {
            return false;
        }

        final AirGroup o = (AirGroup)other;

        if( group != o.group ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // Starting from 0, the hash works out to group itself, e.g. group 7 gives 31 * 0 + 7 = 7.
        result = 31 * result + Integer.hashCode( group );

        return result;

    }

}
