/*
 * Value message carrying an int color temperature, compared by that value and hashed as the value
 * itself.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class VideoLightColorTemperature2 extends DeviceMessage {
    public final int temperature;

    public VideoLightColorTemperature2(int i) {
        this.temperature = i;
    }

    public String toString() {
        // Example: 5600 prints VideoLightColorTemperature(temperature=5600).
        return concatWithIntAndSuffix("VideoLightColorTemperature(temperature=", temperature, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof VideoLightColorTemperature2 && this.temperature == ((VideoLightColorTemperature2)obj).temperature;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.temperature);
    }
}
