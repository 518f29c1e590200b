/*
 * Wraps one BrightnessLevel constant. equals can use == because enum constants are singletons.
 */
package device.messages;

public final class DisplayBrightness extends DeviceMessage {
    public final BrightnessLevel brightness;

    public DisplayBrightness(final BrightnessLevel brightness) {
        this.brightness = brightness;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DisplayBrightness))
            return false;

        return this.brightness == ((DisplayBrightness)other).brightness;
    }

    @Override
    public int hashCode() {
        var brightness_level = this.brightness;
        // A null brightness hashes to 0 instead of throwing, consistent with equals, where two
        // nulls compare equal.
        return brightness_level == null ? 0 : brightness_level.hashCode();
    }

    @Override
    public String toString() {
        // The default enum toString prints the constant name, for example
        // DisplayBrightness(brightness=Max).
        return "DisplayBrightness(brightness=" + this.brightness + ")";
    }
}
