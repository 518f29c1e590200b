/*
 * Immutable mode option named "NO_FLASH" with an optional ISO and an optional shutter speed. The
 * no-argument constructor leaves both null.
 */
package camera.capture2;

import checks.Preconditions;
import timing.Duration;

public final class NoFlash extends ModeOption {
    public final Integer iso;
    public final Duration shutterSpeed;

    public final boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof NoFlash) ? false : !Preconditions.areEqual(iso, ((NoFlash)obj).iso) ? false : !Preconditions.areEqual(shutterSpeed, ((NoFlash)obj).shutterSpeed) ? false : true;
    }

    public final int hashCode() {
        // Nulls hash as 0, so an instance built by the no-argument constructor hashes to 0.
        return (iso == null ? 0 : iso.hashCode()) * 0x1f + (shutterSpeed == null ? 0 : shutterSpeed.hashCode());
    }

    public final String toString() {
        return (new StringBuilder("NoFlash(iso=")).append(iso).append(", shutterSpeed=").append(shutterSpeed).append(')').toString();
    }

    /**
     * Both fields are set to null explicitly because Java requires every final field to be
     * assigned in each constructor.
     */
    public NoFlash() {
        super("NO_FLASH");
        iso = null;
        shutterSpeed = null;
    }

    public NoFlash(Integer iso, Duration shutterSpeed) {
        super("NO_FLASH");
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
    }
}
