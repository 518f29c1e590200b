/*
 * Holds the three lists of ISO, shutter speed and aperture values currently offered, with equality
 * and hashing over all three so that equal snapshots compare equal.
 */
package app.exposure;

import java.util.List;

import device.messages.DeviceUtils;

import checks.Preconditions;

public final class ExposureRanges {
    public final List<Iso> isoValues;
    public final List<ShutterSpeed> shutterSpeedValues;
    public final List<Aperture> apertureValues;

    /**
     * All three lists must be non-null; empty lists are accepted.
     */
    public ExposureRanges(List<Iso> iso, List<ShutterSpeed> shutterSpeed, List<Aperture> aperture) {
        Preconditions.checkNotNull(iso, "iso");
        Preconditions.checkNotNull(shutterSpeed, "shutterSpeed");
        Preconditions.checkNotNull(aperture, "aperture");
        this.isoValues = iso;
        this.shutterSpeedValues = shutterSpeed;
        this.apertureValues = aperture;
    }

    /**
     * Compares the ISO lists first, then the shutter speeds, then the apertures, stopping at the
     * first mismatch.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExposureRanges)) {
            return false;
        }
        ExposureRanges exposureRanges = (ExposureRanges) other;
        if (!Preconditions.areEqual(this.isoValues, exposureRanges.isoValues)) {
            return false;
        }
        if (!Preconditions.areEqual(this.shutterSpeedValues, exposureRanges.shutterSpeedValues)) {
            return false;
        }
        return Preconditions.areEqual(this.apertureValues, exposureRanges.apertureValues);
    }

    public final int hashCode() {
        // Folds all three list hashes together, which keeps it consistent with equals; changing
        // the fields compared there means changing this too.
        return this.apertureValues.hashCode() + DeviceUtils.hashCombineList(this.shutterSpeedValues, this.isoValues.hashCode() * 31, 31);
    }

    public final String toString() {
        List<Iso> list = this.isoValues;
        List<ShutterSpeed> list2 = this.shutterSpeedValues;
        List<Aperture> list3 = this.apertureValues;
        StringBuilder sb = new StringBuilder("ExposureRanges(iso=");
        sb.append(list);
        sb.append(", shutterSpeed=");
        sb.append(list2);
        sb.append(", aperture=");
        sb.append(list3);
        sb.append(")");
        return sb.toString();
    }
}
