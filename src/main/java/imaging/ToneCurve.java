/*
 * Holds a contrast curve as a flat array of in/out control points and turns it into the camera2
 * tonemap value, giving the same points to the red, green and blue channels. Equality, hash and
 * text all follow the array's contents, so two curves built from equal but separate arrays match.
 */
package imaging;

import android.hardware.camera2.params.TonemapCurve;
import java.util.Arrays;

/**
 * Contrast (tone) curve applied to the camera output: control points as (in, out) pairs in 0..1,
 * the same for the red, green and blue channels.
 */
public final class ToneCurve {
    /**
     * The linear curve: output equals input.
     */
    public static final ToneCurve DEFAULT = new ToneCurve(new float[] { 0.0f, 0.0f, 1.0f, 1.0f });
    public static final ToneCurve Identity = DEFAULT;
    public static final Companion Companion = new Companion();

    public final float[] points;

    public ToneCurve(float[] points) {
        this.points = points;
    }

    /**
     * The curve as the camera2 TONEMAP_CURVE value, the same points on all three channels.
     */
    public static TonemapCurve toTonemapCurve(ToneCurve curve) {
        // TonemapCurve checks the array itself: it needs an even length of at least four floats,
        // each in 0..1, and throws IllegalArgumentException otherwise.
        return new TonemapCurve(curve.points, curve.points, curve.points);
    }

    public TonemapCurve toTonemapCurve() {
        return toTonemapCurve(this);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ToneCurve && Arrays.equals(this.points, ((ToneCurve) other).points));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.points);
    }

    @Override
    public String toString() {
        return "ToneCurve(points=" + Arrays.toString(this.points) + ")";
    }

    /** Companion holder, as Kotlin callers name it. */
    public static final class Companion {
        private Companion() {
        }
    }
}
