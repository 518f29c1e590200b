/*
 * Holds one camera exposure setting and, at construction, derives a single exposure value from
 * aperture, shutter time and ISO. Equality and hashing cover only the three inputs, since the
 * derived value follows from them. copyWith builds a new setting that keeps the aperture and
 * replaces the other two.
 */
package quavatia;

import checks.Preconditions;
import app.prefs.MathUtils;
import text.Strings;
import timing.Duration;

public final class Exposure {
    public final int iso;
    public final Duration shutterSpeed;
    public final float aperture;
    public final double exposureValue;

    public Exposure(int iso, Duration shutterSpeed, float aperture) {
        Preconditions.checkNotNull(shutterSpeed, "shutterSpeed");
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
        this.aperture = aperture;
        // Computed as log2 of aperture squared times 100 over seconds times ISO; aperture 2, one
        // second and ISO 100 give log2(4 × 100 / 100) = 2.
        this.exposureValue = MathUtils.log2(
                (float) Math.pow(aperture, 2.0F) * 100.0F / (shutterSpeed.toSeconds() * iso)
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Exposure)) return false;

        Exposure that = (Exposure) other;

        if (this.iso != that.iso) return false;
        if (!(Preconditions.equal(this.shutterSpeed, that.shutterSpeed))) return false;
        if (!Preconditions.equal(this.aperture, that.aperture)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int code = Integer.hashCode(iso) * 31;
        code = Strings.hashCombine(shutterSpeed, code, 31);
        return Float.hashCode(aperture) + code;
    }

    @Override
    public final String toString() {
        return "Exposure("
                + "iso=" + this.iso
                + ", shutterSpeed=" + this.shutterSpeed
                + ", aperture=" + this.aperture
                + ")";
    }

    /**
     * Goes through the constructor so exposureValue is recomputed for the new ISO and shutter
     * time.
     */
    public static Exposure copyWith(Exposure original, int iso, Duration shutterSpeed) {
        float aperture = original.aperture;
        Preconditions.checkNotNull(shutterSpeed, "shutterSpeed");
        return new Exposure(iso, shutterSpeed, aperture);
    }
}
