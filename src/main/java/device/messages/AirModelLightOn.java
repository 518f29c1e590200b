/*
 * An immutable message wrapping one int bitmap; equals, hashCode and toString treat it as a single
 * plain number.
 */
package device.messages;

import text.StringHelpers;

/**
 * Bitmap of the model lights that are on.
 */
public final class AirModelLightOn extends DeviceMessage {

    public final int modelLightsOnBitmap;

    public AirModelLightOn(int modelLightsOnBitmap) {
        this.modelLightsOnBitmap = modelLightsOnBitmap;
    }

    @Override
    public final String toString() {
        return StringHelpers.concatWithIntAndSuffix("AirModelLightOn(modelLightsOnBitmap=", this.modelLightsOnBitmap, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AirModelLightOn)) return false;

        AirModelLightOn otherEvent = (AirModelLightOn) other;

        // The whole int is compared, so bitmaps 0b0101 and 0b0100 differ even though both have bit
        // 2 set.
        if (this.modelLightsOnBitmap != otherEvent.modelLightsOnBitmap) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself.
        return Integer.hashCode(this.modelLightsOnBitmap);
    }
}
