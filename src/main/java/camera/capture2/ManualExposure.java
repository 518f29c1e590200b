/*
 * Immutable mode option named "MANUAL" that pairs a primitive ISO with a required shutter speed.
 * Equality and hashing cover both fields.
 */
package camera.capture2;

import checks.Preconditions;
import timing.Duration;

public final class ManualExposure extends ModeOption {
    public final int iso;
    public final Duration shutterSpeed;

    public final boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof ManualExposure) ? false : iso != ((ManualExposure)obj).iso ? false : !Preconditions.areEqual(shutterSpeed, ((ManualExposure)obj).shutterSpeed) ? false : true;
    }

    public final int hashCode() {
        // The constructor checks shutterSpeed for null, so no null branch is needed here; iso 400
        // gives 12400 plus the shutter speed hash.
        return Integer.hashCode(iso) * 0x1f + shutterSpeed.hashCode();
    }

    public final String toString() {
        return (new StringBuilder("Manual(iso=")).append(iso).append(", shutterSpeed=").append(shutterSpeed).append(')').toString();
    }

    public ManualExposure(int iso, Duration shutterSpeed) {
        super("MANUAL");
        Preconditions.checkNotNull(shutterSpeed, "shutterSpeed");
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
    }
}
