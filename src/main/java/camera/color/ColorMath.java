/*
 * Color matrix helpers over ColorConfiguration values. interpolate blends two configurations
 * matrix by matrix with interpolateMatrix, weighting by inverse temperature. normalize rescales
 * the color matrix when it moves the D50 white far from 1, and it rebuilds the forward matrix so
 * that it maps (1, 1, 1) to d50WhitePoint. sortedPair puts two configurations in ascending
 * temperature order. A caller typically sorts, then interpolates, then normalizes.
 */
package camera.color;

import checks.Preconditions;

import config.ConfigSelector;

import matrices.Matrix3;

import runtime.PacketFactory;

import kotlin.Pair;

import collections.CollectionUtils;

import vectors.Vector3;

public abstract class ColorMath {
    /**
     * Reference white point used by normalize, both as the test vector for the color matrix and as
     * the target of the forward matrix.
     */
    public static final Vector3 d50WhitePoint = PacketFactory.vectorOf(0.9642d, 1.0d, 0.8249d);

    // Blends the two matrices by inverse color temperature, with the weight clamped to [0, 1].
    public static final Matrix3 interpolateMatrix(double cct1, Matrix3 m1, double cct2, Matrix3 m2, double cct) {
        double invCct2 = 1.0d / cct2;
        // Example: cct1 = 2856, cct2 = 6504, cct = 4000 gives (0.00025 - 0.000154) / (0.000350 -
        // 0.000154), about 0.49, so the result is about 0.49*m1 + 0.51*m2; a cct below 2856 clamps
        // the weight to 1 and returns m1's values.
        double weight = CollectionUtils.coerceIn((1.0d / cct - invCct2) / ((1.0d / cct1) - invCct2), 0.0d, 1.0d);
        Preconditions.checkNotNullParameter(m1, "m1");
        Preconditions.checkNotNullParameter(m2, "m2");
        double[] ds = new double[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                double m1Value = m1.get(row, col);
                // The matrices are stored row-major in the flat array, index row*3 + col.
                ds[(row * 3) + col] = (m2.get(row, col) * (1.0d - weight)) + (m1Value * weight);
            }
        }
        return new Matrix3(ds);
    }

    public static final ColorConfiguration interpolate(ColorConfiguration configuration1, ColorConfiguration configuration2, double t) {
        Preconditions.checkNotNullParameter(configuration1, "configuration1");
        // A null second configuration returns the first unchanged, keeping its own temperature;
        // otherwise the result's temperature becomes t and all three matrices are blended with the
        // same weight.
        return configuration2 != null ? new ColorConfiguration(t, interpolateMatrix(configuration1.temperature, configuration1.colorMatrix, configuration2.temperature, configuration2.colorMatrix, t), interpolateMatrix(configuration1.temperature, configuration1.calibrationMatrix, configuration2.temperature, configuration2.calibrationMatrix, t), interpolateMatrix(configuration1.temperature, configuration1.forwardMatrix, configuration2.temperature, configuration2.forwardMatrix, t)) : configuration1;
    }

    // Rescales the color matrix when the D50 white point does not map to about 1,
    // and re-derives the forward matrix against the D50 white point.
    public static final ColorConfiguration normalize(ColorConfiguration config) {
        double temperature = config.temperature;
        Matrix3 colorMatrix = config.colorMatrix;
        double[] whitePointValues = colorMatrix.transform(d50WhitePoint).values;
        double max = Math.max(whitePointValues[0], Math.max(whitePointValues[1], whitePointValues[2]));
        // Example: if the largest component of the transformed white is 1.25, every entry is
        // multiplied by 0.8; a maximum of 1.005 or a non-positive maximum leaves the matrix as it
        // is.
        if (max > 0.0d && (max < 0.99d || max > 1.01d)) {
            double scale = 1.0d / max;
            double[] ds = new double[9];
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    ds[(row * 3) + col] = colorMatrix.get(row, col) * scale;
                }
            }
            colorMatrix = new Matrix3(ds);
        }
        Matrix3 calibrationMatrix = config.calibrationMatrix;
        Matrix3 forwardMatrix = config.forwardMatrix;
        // Multiplying the forward matrix by (1, 1, 1) gives its row sums; their diagonal is
        // inverted, and a zero row sum leaves no inverse, so the method throws.
        Matrix3 inverse = ConfigSelector.invert(forwardMatrix.transform(new Vector3(new double[]{1.0d, 1.0d, 1.0d})).toDiagonal());
        if (inverse == null) {
            throw new IllegalArgumentException("Invalid matrices");
        }
        // Scaling each row by the inverse of its sum and then by the matching D50 component makes
        // the new forward matrix map (1, 1, 1) exactly to d50WhitePoint.
        Matrix3 adapted = d50WhitePoint.toDiagonal().multiply(inverse.multiply(forwardMatrix));
        return new ColorConfiguration(temperature, colorMatrix, calibrationMatrix, adapted);
    }

    // Orders the two configurations by ascending temperature.
    public static final Pair<ColorConfiguration, ColorConfiguration> sortedPair(ColorConfiguration configuration1, ColorConfiguration configuration2) {
        // A null second configuration is never swapped and stays in second place; with equal
        // temperatures the original order is kept.
        return configuration2 != null && !(configuration1.temperature <= configuration2.temperature) ? new Pair<>(configuration2, configuration1) : new Pair<>(configuration1, configuration2);
    }
}
