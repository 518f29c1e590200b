/*
 * Orientation of the view, a rotation in degrees. It is equal only to another ViewOrientation with
 * the same rotation, never to a CameraOrientation of equal value.
 */
package app.camera3;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

public final class ViewOrientation extends Orientation {
    /**
     * Not normalised here, so 0 and 360 are unequal; only rotationDifference folds them together.
     */
    public final int rotation;
    public ViewOrientation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewOrientation)) {
            return false;
        }
        ViewOrientation viewOrientation = (ViewOrientation) other;
        if (this.rotation != viewOrientation.rotation) {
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
        return SpecialEffectsUtils.concatWithIntAndSuffix("View(rotation=", this.rotation, ")");
    }
}
