/*
 * Holds the coordinate helper and a fixed aspect ratio for preview-size selection.
 */
package app.camera3;

import checks.Preconditions;

public final class PreviewSizeChooser {
    public final float aspectRatio;
    public final CoordinateSystemHelper coordinateSystemHelper;
    public PreviewSizeChooser(CoordinateSystemHelper cameraCoordinateSystemHelper) {
        Preconditions.checkNotNullParameter(cameraCoordinateSystemHelper, "coordinateSystemHelper");
        this.coordinateSystemHelper = cameraCoordinateSystemHelper;
        // Constant rather than a constructor argument, so every chooser uses 2.0.
        this.aspectRatio = 2.0f;
    }
}
