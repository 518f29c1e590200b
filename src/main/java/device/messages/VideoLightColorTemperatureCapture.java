/*
 * Value message carrying an int color temperature, compared by that value and hashed as the value
 * itself.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class VideoLightColorTemperatureCapture extends DeviceMessage {
    public final int temperature;

    public VideoLightColorTemperatureCapture(int i) {
        this.temperature = i;
    }

    public String toString() {
        // Example: 3200 prints VideoLightColorTemperatureCapture(temperature=3200).
        return concatWithIntAndSuffix("VideoLightColorTemperatureCapture(temperature=", temperature, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof VideoLightColorTemperatureCapture && temperature == ((VideoLightColorTemperatureCapture)obj).temperature;
    }

    public int hashCode() {
        return Integer.hashCode(this.temperature);
    }
}
