package app.camera3;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import checks.Preconditions;
import config.ConfigSelector;

/**
 * Builds the matrix that fits a rotated and possibly mirrored camera frame inside the view.
 */
public final class ViewTransformer {
    public final CoordinateSystemHelper coordinateSystemHelper;
    public ViewTransformer(CoordinateSystemHelper coordinateSystemHelper) {
        Preconditions.checkNotNullParameter(coordinateSystemHelper, "coordinateSystemHelper");
        this.coordinateSystemHelper = coordinateSystemHelper;
    }

    /**
     * Order matters: rotate about the frame centre, recentre into view space, scale uniformly,
     * then mirror about the view centre. The matrix is appended to, not reset.
     */
    public final void applyTransform(ViewSize desiredViewSize, CameraSize size, Matrix matrix) {
        RectF viewSize = ConfigSelector.toRectF(desiredViewSize);
        RectF windowManager = ConfigSelector.toRectF(this.coordinateSystemHelper.toViewSize(size, desiredViewSize.viewRotation));
        // Uses the smaller ratio so the whole frame fits inside the view (letterboxing rather than
        // cropping).
        float f = Math.min(viewSize.height() / windowManager.height(), viewSize.width() / windowManager.width());
        CoordinateSystemHelper coordinateSystemHelper = this.coordinateSystemHelper;

        matrix.postRotate((float) coordinateSystemHelper.rotationDifference(new ViewOrientation(desiredViewSize.viewRotation), new CameraOrientation(size.sensorRotation)), ((float) size.width) / 2.0f, ((float) size.height) / 2.0f);

        // After a quarter turn the frame's bounds swap. Translating by half the size difference
        // recentres it; for example, 1920x1080 rotated gives (1080-1920)/2 = -420 on x.
        float width = windowManager.width() - size.width;

        float height = windowManager.height() - size.height;

        matrix.postTranslate(width / 2.0f, height / 2.0f);

        matrix.postScale(f, f);

        // The flip happens last and about the view centre, so mirroring does not move the frame.
        if (size.mirrored) {
            matrix.postScale(-1.0f, 1.0f, viewSize.centerX(), viewSize.centerY());
        }
    }

    /**
     * A new matrix that maps a camera frame of the given size into the view (see applyTransform).
     */
    public final Matrix calculate(ViewSize viewSize, CameraSize size) {
        Matrix matrix = new Matrix();
        applyTransform(viewSize, size, matrix);
        return matrix;
    }

    /**
     * The inverse of a frame-to-view transform, moved into the sensor array: the frame is the
     * centred crop of the given size that the camera outputs from the (origin-based) array.
     */
    public final Matrix toSensorTransform(Matrix transform, Rect sensorArray, CameraSize frame) {
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        inverse.postTranslate((sensorArray.width() - frame.width) / 2.0f, (sensorArray.height() - frame.height) / 2.0f);
        return inverse;
    }
}
