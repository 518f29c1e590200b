/*
 * Immutable row of four values: a channelId, a timeUs long and an energyMin and energyMax pair;
 * equals compares all four in field order, and hashCode folds them in the same order.
 */
package device.messages;

public final class HssLimitsTableRow extends DeviceMessage {

    public final int channelId;
    public final long timeUs;
    public final int energyMin;
    public final int energyMax;

    public HssLimitsTableRow( final int channelId, final long timeUs, final int energyMin,
        final int energyMax ) {

        this.channelId = channelId;
        this.timeUs = timeUs;
        this.energyMin = energyMin;
        this.energyMax = energyMax;

    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + Integer.hashCode( channelId );
        // timeUs goes through Long.hashCode, which XORs its upper and lower 32 bits, so
        // microsecond counts beyond the int range still change the hash.
        hash = hash * 31 + Long.hashCode( timeUs );
        hash = hash * 31 + Integer.hashCode( energyMin );
        hash = hash * 31 + Integer.hashCode( energyMax );
        // Example: channelId 0, timeUs 1, energyMin 2 and energyMax 3 give (((0 * 31 + 0) * 31 +
        // 1) * 31 + 2) * 31 + 3 = 1026.
        return hash;
    }

    @Override
    public boolean equals( final Object o ) {

        if( this == o ) {
            return true;
        }

        if( !( o instanceof HssLimitsTableRow ) ) {
            return false;
        }

        final HssLimitsTableRow other = (HssLimitsTableRow)o;

        if( channelId != other.channelId ) {
            return false;
        }

        if( timeUs != other.timeUs ) {
            return false;
        }

        if( energyMin != other.energyMin ) {
            return false;
        }

        if( energyMax != other.energyMax ) {
            return false;
        }

        return true;

    }

    @Override
    public String toString() {
        return "HssLimitsTableRow(" +
            "channelId=" + channelId + ", " +
            "timeUs=" + timeUs + ", " +
            "energyMin=" + energyMin + ", " +
            "energyMax=" + energyMax + ")";
    }

}
