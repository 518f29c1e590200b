/*
 * Immutable value pairing per-channel gains with a 3×3 transformation matrix. Equality compares
 * both fields with Preconditions.areEqual.
 */
package camera.color;

import checks.Preconditions;

import matrices.Matrix3;

import vectors.Vector3;

public final class CameraSettings {
    public final Vector3 gains;
    public final Matrix3 transformation;

    public CameraSettings(Vector3 gains, Matrix3 transformation) {
        this.gains = gains;
        this.transformation = transformation;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraSettings)) {
            return false;
        }
        CameraSettings other = (CameraSettings) obj;
        if (!Preconditions.areEqual(this.gains, other.gains)) {
            return false;
        }
        if (!Preconditions.areEqual(this.transformation, other.transformation)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hash is gains.hashCode() * 31 + transformation.hashCode(), so it is consistent with
        // equals; both fields must be non-null here, or hashCode throws NullPointerException.
        int hash = this.gains.hashCode() * 31;
        return this.transformation.hashCode() + hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        Vector3 gains = this.gains;
        Matrix3 transformation = this.transformation;
        return "CameraSettings(gains=" + gains + ", transformation=" + transformation + ")";
    }
}
