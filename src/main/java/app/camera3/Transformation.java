/*
 * Value pairing an Android Matrix with a width-to-height ratio, using field-wise equality and
 * hashing.
 */
package app.camera3;

import android.graphics.Matrix;
import checks.Preconditions;

public final class Transformation {
    public final Matrix matrix;
    public final float widthToHeightRatio;
    /**
     * Matrix is mutable, so changing it after this object is used as a key changes equals and
     * hashCode.
     */
    public Transformation(Matrix matrix, float displaySizeRatio) {

        this.matrix = matrix;
        this.widthToHeightRatio = displaySizeRatio;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Transformation)) {
            return false;
        }
        Transformation transformation = (Transformation) other;
        if (!Preconditions.areEqual(this.matrix, transformation.matrix)) {
            return false;
        }
        if (!Preconditions.areEqual(this.widthToHeightRatio, transformation.widthToHeightRatio)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fold in equals order: matrix hash times 31, plus the float ratio's hash.
        return Float.hashCode(this.widthToHeightRatio) + this.matrix.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Transformation(matrix=" + this.matrix + ", widthToHeightRatio=" + this.widthToHeightRatio + ")";
    }
}
