/*
 * Immutable record of one result: an identifier, its energy figures, three measured values and a
 * Poi. Construction rejects a null energy or Poi, and equality, hashing and text cover all six
 * fields.
 */
package quavatia;

import checks.Preconditions;
import device.messages.DeviceUtils;

import java.util.UUID;

public final class QuavatiaResult {
    /**
     * id takes part in equality, so two results with identical figures but different ids are
     * unequal.
     */
    public final UUID id;
    public final QuavatiaEnergy energy;
    public final double darkCenter;
    public final double pxCenter;

    public final double overexposure;

    public final Poi poi;

    public QuavatiaResult(
            UUID id,
            QuavatiaEnergy energy,
            double darkCenter,
            double pxCenter,
            double overexposure,
            Poi poi
    ) {
        // Only energy and poi are checked; id may be null, though hashCode then throws
        // NullPointerException because it calls id.hashCode() directly.
        Preconditions.checkNotNull(energy, "energy");
        Preconditions.checkNotNull(poi, "poi");
        this.id = id;
        this.energy = energy;
        this.darkCenter = darkCenter;
        this.pxCenter = pxCenter;
        this.overexposure = overexposure;
        this.poi = poi;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuavatiaResult)) return false;

        QuavatiaResult that = (QuavatiaResult) other;

        if (!Preconditions.equal(this.id, that.id)) return false;
        if (!Preconditions.equal(this.energy, that.energy)) return false;
        if (!Preconditions.equal(this.darkCenter, that.darkCenter)) return false;
        if (!Preconditions.equal(this.pxCenter, that.pxCenter)) return false;
        if (!Preconditions.equal(this.overexposure, that.overexposure)) return false;
        if (!Preconditions.equal(this.poi, that.poi)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31: id and energy directly, the three
        // doubles through DeviceUtils.hashCombineDouble, and poi added last, keeping the code
        // consistent with equals.
        int code = this.id.hashCode() * 31;
        code = (this.energy.hashCode() + code) * 31;
        code = DeviceUtils.hashCombineDouble(this.darkCenter, code, 31);
        code = DeviceUtils.hashCombineDouble(this.pxCenter, code, 31);
        code = DeviceUtils.hashCombineDouble(this.overexposure, code, 31);
        return this.poi.hashCode() + code;
    }

    @Override
    public final String toString() {
        return "QuavatiaResult("
                + "id=" + this.id
                + ", energy=" + this.energy
                + ", darkCenter=" + this.darkCenter
                + ", pxCenter=" + this.pxCenter
                + ", overexposure=" + this.overexposure
                + ", poi=" + this.poi
                + ")";
    }
}
