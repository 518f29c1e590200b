/*
 * Immutable value holding a color temperature and the color, calibration and forward 3×3 matrices
 * tied to it. ColorMath blends and normalizes these values. equals compares all four fields in
 * declaration order, and hashCode folds them with the same order and the factor 31.
 */
package camera.color;

import checks.Preconditions;

import matrices.Matrix3;

public final class ColorConfiguration {
    public final double temperature;
    public final Matrix3 colorMatrix;
    public final Matrix3 calibrationMatrix;
    public final Matrix3 forwardMatrix;

    public ColorConfiguration(double temperature, Matrix3 colorMatrix, Matrix3 calibrationMatrix, Matrix3 forwardMatrix) {
        // Only calibrationMatrix is checked for null here; colorMatrix and forwardMatrix are
        // stored as given.
        Preconditions.checkNotNullParameter(calibrationMatrix, "calibrationMatrix");
        this.temperature = temperature;
        this.colorMatrix = colorMatrix;
        this.calibrationMatrix = calibrationMatrix;
        this.forwardMatrix = forwardMatrix;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorConfiguration)) {
            return false;
        }
        ColorConfiguration other = (ColorConfiguration) obj;
        // The temperature is compared through areEqual rather than with ==.
        if (!Preconditions.areEqual(this.temperature, other.temperature)) {
            return false;
        }
        if (!Preconditions.areEqual(this.colorMatrix, other.colorMatrix)) {
            return false;
        }
        if (!Preconditions.areEqual(this.calibrationMatrix, other.calibrationMatrix)) {
            return false;
        }
        if (!Preconditions.areEqual(this.forwardMatrix, other.forwardMatrix)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // With field hashes t, c, k, f the result is ((t*31 + c)*31 + k)*31 + f; all three
        // matrices must be non-null, or this throws NullPointerException.
        int hash = Double.hashCode(this.temperature) * 31;
        int hash1 = (this.colorMatrix.hashCode() + hash) * 31;
        int hash2 = (this.calibrationMatrix.hashCode() + hash1) * 31;
        return this.forwardMatrix.hashCode() + hash2;
    }

    @Override // java.lang.Object
    public final String toString() {
        double temperature = this.temperature;
        Matrix3 colorMatrix = this.colorMatrix;
        Matrix3 calibrationMatrix = this.calibrationMatrix;
        Matrix3 forwardMatrix = this.forwardMatrix;
        return "ColorConfiguration(temperature=" + temperature + ", colorMatrix=" + colorMatrix + ", calibrationMatrix=" + calibrationMatrix + ", forwardMatrix=" + forwardMatrix + ")";
    }
}
