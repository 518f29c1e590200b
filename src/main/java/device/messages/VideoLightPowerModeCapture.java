/*
 * Immutable message carrying mode as a plain int; no range check is applied, so any int is stored
 * and compared as given.
 */
package device.messages;

public final class VideoLightPowerModeCapture extends DeviceMessage {

    public final int mode;

    public VideoLightPowerModeCapture( final int mode ) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "VideoLightPowerModeCapture(mode=" + mode + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof VideoLightPowerModeCapture ) ) {
            return false;
        }

        final VideoLightPowerModeCapture o = (VideoLightPowerModeCapture)other;

        if( mode != o.mode ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // The hash is the mode value itself, e.g. mode 4 gives 31 * 0 + 4 = 4.
        result = 31 * result + Integer.hashCode( mode );

        return result;

    }

}
