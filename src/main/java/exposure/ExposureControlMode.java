/*
 * Immutable pair of setting modes, one for ISO and one for shutter speed, whose equality and hash
 * both depend on the two modes together.
 */
package exposure;

import checks.Preconditions;
import settings.SettingMode;

public final class ExposureControlMode {
    public final SettingMode iso;
    public final SettingMode shutterSpeed;

    public ExposureControlMode(SettingMode iso, SettingMode shutterSpeed) {
        Preconditions.checkNotNull(iso, "iso");
        Preconditions.checkNotNull(shutterSpeed, "shutterSpeed");
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExposureControlMode)) {
            return false;
        }
        ExposureControlMode exposureControlMode = (ExposureControlMode) object;
        // Modes are compared by reference, so equality holds only when both slots hold the very
        // same SettingMode objects.
        if (this.iso != exposureControlMode.iso) {
            return false;
        }
        return this.shutterSpeed == exposureControlMode.shutterSpeed;
    }

    public int hashCode() {
        // Both fields are non-null after the constructor, so no null guard is needed here; the
        // result is the ISO hash times 31 plus the shutter hash.
        int hash = this.iso.hashCode() * 31;
        return hash + this.shutterSpeed.hashCode();
    }

    public String toString() {
        SettingMode isoMode = this.iso;
        SettingMode shutterSpeedMode = this.shutterSpeed;
        return "ExposureControlMode(iso=" + isoMode + ", shutterSpeed=" + shutterSpeedMode + ")";
    }
}
