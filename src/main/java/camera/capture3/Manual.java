/*
 * Immutable exposure setting with a required ISO and shutter speed, and value equality over both.
 */
package camera.capture3;

import checks.Preconditions;
import timing.Duration;

public final class Manual extends ExposureSetting {
    public final int iso;
    public final Duration shutterSpeed;

    public Manual(int iso, Duration shutterSpeed) {
        super();
        // shutterSpeed is checked here, and hashCode relies on it being non-null.
        Preconditions.checkNotNull(shutterSpeed, "shutterSpeed");

        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Manual)) {
            return false;
        }
        Manual manual = (Manual) object;
        // iso is a primitive, so it is compared with == before the shutter speed is checked.
        if (this.iso != manual.iso) {
            return false;
        }
        if (!Preconditions.equal(this.shutterSpeed, manual.shutterSpeed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes iso*31 + the shutter-speed hash; for iso 200 and a shutter-speed hash of 7,
        // that is 6207.
        return this.shutterSpeed.hashCode() + (Integer.hashCode(this.iso) * 31);
    }

    @Override
    public final String toString() {
        int iso = this.iso;
        Duration shutterSpeed = this.shutterSpeed;
        StringBuilder sb = new StringBuilder();
        sb.append("Manual(iso=");
        sb.append(iso);
        sb.append(", shutterSpeed=");
        sb.append(shutterSpeed);
        sb.append(")");
        return sb.toString();
    }
}
