/*
 * Immutable width and height in view coordinates, tagged with the view rotation they apply to.
 * CoordinateSystemHelper.toViewSize produces it from a CameraSize, and ViewConfiguration2 holds
 * two of them.
 */
package app.camera3;

import device.messages.DeviceUtils;

public final class ViewSize {
    public final int width;
    public final int height;
    /**
     * Part of equality, so the same dimensions at another rotation make a different ViewSize.
     */
    public final int viewRotation;
    public ViewSize(int width, int height, int viewRotation) {

        this.width = width;
        this.height = height;
        this.viewRotation = viewRotation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewSize)) {
            return false;
        }
        ViewSize viewSize = (ViewSize) other;
        if (this.width != viewSize.width) {
            return false;
        }
        if (this.height != viewSize.height) {
            return false;
        }
        if (this.viewRotation != viewSize.viewRotation) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds width times 31 with height, then adds the rotation hash, in equals order.
        return Integer.hashCode(this.viewRotation) + DeviceUtils.hashCombineInt(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override
    public String toString() {
        return "ViewSize(width=" + this.width + ", height=" + this.height + ", viewRotation=" + this.viewRotation + ")";
    }
}
