/*
 * Immutable message holding an int intensity; equals, hashCode and toString read only that field.
 */
package device.messages;

public final class VideoLightIntensityCapture extends DeviceMessage {

    public final int intensity;

    public VideoLightIntensityCapture( final int intensity ) {
        this.intensity = intensity;
    }

    @Override
    public String toString() {
        return "VideoLightIntensityCapture(intensity=" + intensity + ")";
    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof VideoLightIntensityCapture ) ) {
            return false;
        }

        final VideoLightIntensityCapture o = (VideoLightIntensityCapture)other;

        if( intensity != o.intensity ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 0;

        // Integer.hashCode gives intensity back unchanged, so the hash is intensity itself, e.g.
        // 80 becomes 31 * 0 + 80 = 80.
        result = 31 * result + Integer.hashCode( intensity );

        return result;

    }

}
