/*
 * Value type pairing a camera id with its CameraCharacteristics. equals, hashCode and toString all
 * cover both fields, so two instances match only when both fields compare equal.
 */
package app.camera2;

import android.hardware.camera2.CameraCharacteristics;

import kotlin.jvm.internal.Intrinsics;

public final class CameraInformation {
    public final String cameraId;
    public final CameraCharacteristics cameraCharacteristics;

    public CameraInformation(String cameraId, CameraCharacteristics cameraCharacteristics) {
        this.cameraId = cameraId;
        this.cameraCharacteristics = cameraCharacteristics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CameraInformation)) return false;

        CameraInformation other = (CameraInformation) obj;
        // Intrinsics.areEqual is null-safe, so two null ids count as equal here.
        if (!Intrinsics.areEqual(cameraId, other.cameraId)) return false;
        if (!Intrinsics.areEqual(cameraCharacteristics, other.cameraCharacteristics))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: the result is 31 * cameraId.hashCode() + cameraCharacteristics.hashCode(), in
        // the same field order that equals checks.
        int result = cameraId.hashCode();
        result = 31 * result + cameraCharacteristics.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CameraInformation(cameraId=" + cameraId + ", cameraCharacteristics=" + cameraCharacteristics + ")";
    }
}
