/*
 * Carries a raw list of supported brightness modes. Equality is delegated to
 * Preconditions.areEqual and hashing to the list itself.
 */
package device.messages;

import checks.Preconditions;
import java.util.List;

public final class DisplayBrightnessSupportedModes extends DeviceMessage {
    /* brightness supported modes */
    public final List supportedModes;

    public DisplayBrightnessSupportedModes(final List supportedModes) {
        // The list is stored as passed, so later changes made through the caller's reference show
        // through this message.
        this.supportedModes = supportedModes;
    }

    /* Equality check */
    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DisplayBrightnessSupportedModes))
            return false;

        return Preconditions.areEqual(supportedModes, ((DisplayBrightnessSupportedModes)other).supportedModes);
    }

    @Override
    public int hashCode() {
        // List.hashCode is order-sensitive, and a null supportedModes makes this call throw
        // NullPointerException.
        return this.supportedModes.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayBrightnessSupportedModes(supportedModes=" + this.supportedModes + ")";
    }
}
