/*
 * An immutable message wrapping a raw list of supported power modes, with equality, hash and text
 * taken from the list.
 */
package device.messages;

import checks.Preconditions;

import java.util.List;

/**
 * Supported power modes of the video light.
 */
public final class VideoLightPowerSupportedModes extends DeviceMessage {

    public final List supportedModes;

    public VideoLightPowerSupportedModes(List supportedModes) {
        // The caller's list is kept rather than copied, so later changes to it alter this
        // message's equality and hash.
        this.supportedModes = supportedModes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoLightPowerSupportedModes)) return false;

        VideoLightPowerSupportedModes otherEvent = (VideoLightPowerSupportedModes) other;

        if (!Preconditions.areEqual(this.supportedModes, otherEvent.supportedModes)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null list throws NullPointerException here, and List.hashCode depends on element
        // order.
        return this.supportedModes.hashCode();
    }

    @Override
    public final String toString() {
        return "VideoLightPowerSupportedModes(" +
                "supportedModes=" + this.supportedModes +
                ")";
    }
}
