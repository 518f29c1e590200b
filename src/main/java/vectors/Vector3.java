/*
 * Holds exactly three doubles and turns them into a diagonal Matrix3, with equality, hashing and
 * text all going by the array's contents.
 */
package vectors;

import java.util.Arrays;

import matrices.Matrix3;

/**
 * A vector of three doubles.
 */
public final class Vector3 {
    public final double[] values;

    public Vector3(double[] values) {
        // The length check is the only guard. The caller's array is stored as given, so later
        // writes to that array change this vector.
        if (values.length != 3) {
            throw new IllegalArgumentException("A 3-vector needs 3 values, got " + values.length);
        }
        this.values = values;
    }

    /**
     * The diagonal matrix with this vector's values on its diagonal.
     */
    public final Matrix3 toDiagonal() {
        // Positions 0, 4 and 8 of the nine values carry the vector, and all others are zero. For
        // example, (2, 3, 4) gives 2, 0, 0, 0, 3, 0, 0, 0, 4.
        return new Matrix3(new double[]{
                values[0], 0.0d, 0.0d,
                0.0d, values[1], 0.0d,
                0.0d, 0.0d, values[2]});
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vector3)) {
            return false;
        }
        // Arrays.equals compares element by element, so two vectors built from different arrays
        // holding the same numbers are equal.
        return Arrays.equals(this.values, ((Vector3) other).values);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        return "Vector3(values=" + Arrays.toString(this.values) + ")";
    }
}
