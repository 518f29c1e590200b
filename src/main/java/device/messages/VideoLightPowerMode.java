/*
 * Immutable message holding a PowerModeKind. equals compares it by reference, which fits an enum
 * because each constant exists once.
 */
package device.messages;

@SuppressWarnings( "WeakerAccess" )
public final class VideoLightPowerMode extends DeviceMessage {

    public final PowerModeKind mode;

    public VideoLightPowerMode( final PowerModeKind mode ) {
        this.mode = mode;
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof VideoLightPowerMode ) ) {
            return false;
        }

        final VideoLightPowerMode o = (VideoLightPowerMode)other;

        if( mode != o.mode ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // A null mode hashes to 0; otherwise the enum's identity-based hashCode is used, which can
        // differ between runs, so the hash should not be stored.
        result = 31 * result + ( ( mode == null ) ? 0 : mode.hashCode() );

        return result;

    }

    @Override
    public String toString() {
        return "VideoLightPowerMode(mode=" + mode + ")";
    }

}
