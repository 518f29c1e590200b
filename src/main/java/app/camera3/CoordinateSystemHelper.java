/*
 * Converts between camera-sensor and view orientations. rotationOf reads the degrees from either
 * Orientation kind. rotationDifference turns two of them into a difference in 0..359. toViewSize
 * uses that difference to decide whether a camera size keeps or swaps its width and height in view
 * terms.
 */
package app.camera3;

import android.hardware.camera2.CameraManager;
import checks.Preconditions;
import text.Strings;

public final class CoordinateSystemHelper {
    public final CameraManager cameraManager;
    public static final int rotationOf(Orientation orientation) {

        if (orientation instanceof CameraOrientation) {
            return ((CameraOrientation) orientation).rotation;
        }
        if (orientation instanceof ViewOrientation) {
            return ((ViewOrientation) orientation).rotation;
        }

        // Any Orientation other than the two handled kinds throws here.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public final ViewSize toViewSize(CameraSize cameraSize, int viewRotation) {
        Preconditions.checkNotNullParameter(cameraSize, "size");
        // Example: sensor 90, view 0 gives ((0 - 90) + 360) % 360 = 270; 270 / 90 = 3 is odd, so a
        // 4000x3000 frame becomes 3000x4000.
        int rotationDifference = rotationDifference(new CameraOrientation(cameraSize.sensorRotation), new ViewOrientation(viewRotation));
        // A quarter-turn difference swaps width and height.
        int widthOf = (rotationDifference / 90) % 2 == 1 ? 1 : 0;

        // Zero covers differences of 0 and 180, and also non-multiples below 90 such as 45, since
        // integer division drops the remainder.
        if (widthOf == 0) {
            return new ViewSize(cameraSize.width, cameraSize.height, viewRotation);
        }
        return new ViewSize(cameraSize.height, cameraSize.width, viewRotation);
    }

    public final int rotationDifference(Orientation orientation, Orientation viewOrientation) {
        // Folds each rotation into 0..359 (for inputs of -360 or more), then folds their
        // difference too; e.g. view 0, camera 270 gives (0 - 270 + 360) % 360 = 90.
        return (((rotationOf(viewOrientation) + 360) % 360 - ((rotationOf(orientation) + 360) % 360)) + 360) % 360;
    }

    public CoordinateSystemHelper(CameraManager cameraManager) {
        Preconditions.checkNotNullParameter(cameraManager, "androidCameraManager");
        this.cameraManager = cameraManager;
    }
}
