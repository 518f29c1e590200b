/*
 * White-balance mode with an explicit ColorPair configuration. Unlike AutoWhiteBalance it compares
 * and hashes by that configuration, so two separately built instances with equal configurations
 * are equal.
 */
package app.camera3;

import checks.Preconditions;
import config.ColorPair;

public final class ManualWhiteBalance extends WhiteBalance {
    public final ColorPair configuration;
    public ManualWhiteBalance(ColorPair configuration) {
        Preconditions.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
    }

    @Override
    public int hashCode() {
        // Uses only the configuration's hash, matching equals, which compares only that field.
        return this.configuration.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManualWhiteBalance)) {
            return false;
        }
        ManualWhiteBalance manualWhiteBalance = (ManualWhiteBalance) other;
        if (!Preconditions.areEqual(this.configuration, manualWhiteBalance.configuration)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Manual(configuration=" + this.configuration + ")";
    }
}
