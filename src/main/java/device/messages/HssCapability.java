package device.messages;

import calibration.CalibrationPhase;

/**
 * Pairs a channel with a capability code; toString prints the capability as its raw number, as no
 * table of capability names is known.
 */
public final class HssCapability extends DeviceMessage {

    public final int channelId;
    public final int capability;

    public HssCapability( final int channelId, final int capability ) {

        this.channelId = channelId;
        this.capability = capability;

    }

    @Override
    public String toString() {
        return "HssCapability(channelId=" + channelId + ", capability=" + capability + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof HssCapability ) ) {
            return false;
        }

        final HssCapability o = (HssCapability)other;

        if( channelId != o.channelId ) {
            return false;
        }

        if( capability != o.capability ) {
            return false;
        }

        return true;

    }

    /**
     * Both fields feed the hash, matching equals, so equal messages hash alike.
     */
    @Override
    public int hashCode() {

        int result = 0;

        result = 31 * result + Integer.hashCode( channelId );

        // 0 stands for an absent capability
        result = 31 * result + ( ( capability == 0 ) ? 0 : CalibrationPhase.hashOf( capability ) );

        return result;

    }

}
