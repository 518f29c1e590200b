/*
 * Immutable camera frame size together with the sensor rotation and mirroring it applies to.
 * CoordinateSystemHelper.toViewSize turns it into view coordinates, swapping width and height on
 * odd quarter turns.
 */
package app.camera3;

import device.messages.DeviceUtils;

public final class CameraSize {
    public final int width;
    public final int height;
    /**
     * Degrees; compared against the view rotation to decide whether width and height swap.
     */
    public final int sensorRotation;
    /**
     * When true, ViewTransformer adds a horizontal flip about the view centre.
     */
    public final boolean mirrored;
    public CameraSize(int width, int height, int sensorRotation, boolean isMirrored) {
        this.width = width;
        this.height = height;
        this.sensorRotation = sensorRotation;
        this.mirrored = isMirrored;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraSize)) {
            return false;
        }
        CameraSize cameraSize = (CameraSize) other;
        if (this.width != cameraSize.width) {
            return false;
        }
        if (this.height != cameraSize.height) {
            return false;
        }
        if (this.sensorRotation != cameraSize.sensorRotation) {
            return false;
        }
        if (this.mirrored != cameraSize.mirrored) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them, starting from width times 31;
        // mirrored finally adds 1 or 0.
        int result = Integer.hashCode(this.width) * 31;
        result = DeviceUtils.hashCombineInt(this.height, result, 31);
        result = DeviceUtils.hashCombineInt(this.sensorRotation, result, 31);
        return result + (this.mirrored ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CameraSize(width=" + this.width + ", height=" + this.height + ", sensorRotation=" + this.sensorRotation + ", isMirrored=" + this.mirrored + ")";
    }
}
