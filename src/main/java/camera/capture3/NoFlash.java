/*
 * Immutable exposure setting holding an optional ISO and an optional shutter speed, with value
 * equality over both fields.
 */
package camera.capture3;

import checks.Preconditions;
import timing.Duration;

public final class NoFlash extends ExposureSetting {
    public final Integer iso;
    public final Duration shutterSpeed;

    /**
     * There are no null checks, so either field may be null, and hashCode counts a null field as
     * 0.
     */
    public NoFlash(Integer iso, Duration shutterSpeed) {
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NoFlash)) {
            return false;
        }
        NoFlash noFlash = (NoFlash) object;
        // ISO is compared before shutter speed, and the first mismatch returns false.
        if (!Preconditions.equal(this.iso, noFlash.iso)) {
            return false;
        }
        if (!Preconditions.equal(this.shutterSpeed, noFlash.shutterSpeed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object value = this.iso;
        int shutterSpeedHash = 0;
        int isoHash = value == null ? 0 : value.hashCode();
        value = this.shutterSpeed;
        if (value != null) {
            shutterSpeedHash = value.hashCode();
        }
        // Computes iso*31 + shutterSpeed. For iso 400 with a null shutter speed that is 12400, and
        // with both fields null it is 0.
        return (isoHash * 31) + shutterSpeedHash;
    }

    @Override
    public final String toString() {
        Integer iso = this.iso;
        Duration shutterSpeed = this.shutterSpeed;
        StringBuilder sb = new StringBuilder();
        sb.append("NoFlash(iso=");
        sb.append(iso);
        sb.append(", shutterSpeed=");
        sb.append(shutterSpeed);
        sb.append(")");
        return sb.toString();
    }
}
