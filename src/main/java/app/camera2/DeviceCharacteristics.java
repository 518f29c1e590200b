/*
 * Immutable record of a camera's frame rate, whether that rate is stable, and its
 * FrameDurationSupport variant. It has field-wise equals, hashCode and a text form, plus a copy
 * helper driven by a mask.
 */
package app.camera2;

import java.util.Objects;

import checks.Preconditions;

public final class DeviceCharacteristics {
    public final int frameRate;
    public final boolean hasStableFrameRate;
    public final FrameDurationSupport frameDurationSupport;

    public DeviceCharacteristics(int frameRate, boolean hasStableFrameRate, FrameDurationSupport frameDurationSupport) {
        Preconditions.checkNotNullParameter(frameDurationSupport, "frameDurationSupport");
        this.frameRate = frameRate;
        this.hasStableFrameRate = hasStableFrameRate;
        this.frameDurationSupport = frameDurationSupport;
    }

    /**
     * Builds a new instance in which each set mask bit takes a field from deviceCharacteristics
     * instead of the argument: bit 1 the frame rate, bit 4 the duration support, and bit 2 the
     * stability flag. No argument supplies the stability flag, so it is false whenever bit 2 is
     * clear. With mask 5, frameRate and frameDurationSupport come from the source and
     * hasStableFrameRate is false.
     */
    public static DeviceCharacteristics copy(DeviceCharacteristics deviceCharacteristics, int frameRate, FrameDurationSupport frameDurationSupport, int mask) {
        if ((mask & 1) != 0) {
            frameRate = deviceCharacteristics.frameRate;
        }
        boolean hasStableFrameRate = (mask & 2) != 0 ? deviceCharacteristics.hasStableFrameRate : false;
        if ((mask & 4) != 0) {
            frameDurationSupport = deviceCharacteristics.frameDurationSupport;
        }
        Objects.requireNonNull(deviceCharacteristics);
        Preconditions.checkNotNullParameter(frameDurationSupport, "frameDurationSupport");
        return new DeviceCharacteristics(frameRate, hasStableFrameRate, frameDurationSupport);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceCharacteristics)) {
            return false;
        }
        DeviceCharacteristics deviceCharacteristics = (DeviceCharacteristics) other;
        if (this.frameRate != deviceCharacteristics.frameRate) {
            return false;
        }
        if (this.hasStableFrameRate != deviceCharacteristics.hasStableFrameRate) {
            return false;
        }
        if (!Preconditions.areEqual(this.frameDurationSupport, deviceCharacteristics.frameDurationSupport)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * (31 * frameRate hash + stable bit) + duration-support hash,
        // using the same three fields that equals compares.
        int code = Integer.hashCode(this.frameRate) * 31;
        int stable = hasStableFrameRate ? 1 : 0;
        return this.frameDurationSupport.hashCode() + ((code + stable) * 31);
    }

    @Override
    public final String toString() {
        return "DeviceCharacteristics(frameRate=" + this.frameRate + ", hasStableFrameRate=" + this.hasStableFrameRate + ", frameDurationSupport=" + this.frameDurationSupport + ")";
    }
}
