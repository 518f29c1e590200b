/*
 * Immutable incoming message carrying an integer video light intensity, printed under the label
 * VideoLightIntensity.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;

public final class VideoLightIntensity2 extends DeviceMessage {

    /**
     * Stored as given; the class does not limit the value to a range.
     */
    public final int intensity;

    public VideoLightIntensity2(int intensity) { this.intensity = intensity; }

    public String toString() { return SpecialEffectsUtils.concatWithIntAndSuffix("VideoLightIntensity(intensity=", intensity, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoLightIntensity2)) return false;
        VideoLightIntensity2 other = (VideoLightIntensity2) o;
        if (intensity != other.intensity) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the intensity itself, so 50 hashes to 50.
        int result = Integer.hashCode(intensity);
        return result;
    }
}
