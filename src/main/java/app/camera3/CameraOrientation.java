/*
 * Orientation reported by the camera sensor, a rotation in degrees. It is equal only to another
 * CameraOrientation with the same rotation, never to a ViewOrientation of equal value.
 */
package app.camera3;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

public final class CameraOrientation extends Orientation {
    /**
     * Stored as given; e.g. -90 stays -90 and becomes 270 only inside
     * CoordinateSystemHelper.rotationDifference.
     */
    public final int rotation;
    public CameraOrientation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraOrientation)) {
            return false;
        }
        CameraOrientation cameraOrientation = (CameraOrientation) other;
        if (this.rotation != cameraOrientation.rotation) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.rotation);
    }

    @Override
    public String toString() {
        return SpecialEffectsUtils.concatWithIntAndSuffix("Camera(rotation=", this.rotation, ")");
    }
}
