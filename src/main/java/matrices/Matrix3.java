/*
 * Holds nine doubles in row-major order. get maps (row, col) to an index, and transform, multiply
 * and inverse build new Vector3 or Matrix3 results from it without changing this matrix. Equality
 * and hash are taken over the nine entries.
 */
package matrices;

import java.util.Arrays;

import vectors.Vector3;

/**
 * A 3x3 matrix of doubles, stored row by row.
 */
public final class Matrix3 {
    public final double[] values;

    public Matrix3(double[] values) {
        if (values.length != 9) {
            throw new IllegalArgumentException("A 3x3 matrix needs 9 values, got " + values.length);
        }
        // The array is kept, not copied, so later writes to the caller's array change this matrix
        // and its hash.
        this.values = values;
    }

    public final double get(int row, int col) {
        // Row-major index: get(1, 2) reads values[5].
        return this.values[(row * 3) + col];
    }

    /**
     * This matrix applied to the column vector.
     */
    public final Vector3 transform(Vector3 vector) {
        double[] v = vector.values;
        double[] result = new double[3];
        for (int row = 0; row < 3; row++) {
            // Each entry is one row dotted with the vector; for example, the row 1, 0, 0 picks out
            // v[0].
            result[row] = (get(row, 0) * v[0]) + (get(row, 1) * v[1]) + (get(row, 2) * v[2]);
        }
        return new Vector3(result);
    }

    /**
     * The product this * other.
     */
    public final Matrix3 multiply(Matrix3 other) {
        double[] result = new double[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Entry (row, col) is this row dotted with other's column, so applying the product
                // to a vector applies other first, then this.
                result[(row * 3) + col] = (get(row, 0) * other.get(0, col)) + (get(row, 1) * other.get(1, col))
                        + (get(row, 2) * other.get(2, col));
            }
        }
        return new Matrix3(result);
    }

    /**
     * The inverse, or null when the matrix is singular.
     */
    public final Matrix3 inverse() {
        double a = get(0, 0), b = get(0, 1), c = get(0, 2);
        double d = get(1, 0), e = get(1, 1), f = get(1, 2);
        double g = get(2, 0), h = get(2, 1), i = get(2, 2);
        double c00 = (e * i) - (f * h);
        double c01 = (f * g) - (d * i);
        double c02 = (d * h) - (e * g);
        // Determinant by expansion along the first row, reusing the cofactors; for the identity,
        // c00 = 1, c01 = c02 = 0 and det = 1.
        double det = (a * c00) + (b * c01) + (c * c02);
        // Only an exact zero or NaN counts as singular; a tiny nonzero determinant still gives an
        // inverse, with very large entries.
        if (det == 0.0d || Double.isNaN(det)) {
            return null;
        }
        // The inverse is the adjugate (transposed cofactors) divided by the determinant.
        return new Matrix3(new double[]{
                c00 / det, ((c * h) - (b * i)) / det, ((b * f) - (c * e)) / det,
                c01 / det, ((a * i) - (c * g)) / det, ((c * d) - (a * f)) / det,
                c02 / det, ((b * g) - (a * h)) / det, ((a * e) - (b * d)) / det});
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Matrix3)) {
            return false;
        }
        // Arrays.equals compares doubles by their bits, so NaN entries match each other while 0.0
        // and -0.0 differ.
        return Arrays.equals(this.values, ((Matrix3) other).values);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        return "Matrix3(values=" + Arrays.toString(this.values) + ")";
    }
}
