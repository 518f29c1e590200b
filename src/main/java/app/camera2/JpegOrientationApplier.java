/*
 * Computes the JPEG rotation for a capture from the device rotation reported by
 * OrientationListener and from camera metadata read through CameraManager. It then writes that
 * rotation and a flash mode into a capture request through a setter the caller supplies.
 */
package app.camera2;

import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;

import app.camera.characteristics.CameraDirection;
import app.camera.characteristics.CameraMetadataKeys;

import checks.Preconditions;

import kotlin.jvm.functions.Function2;

import java.util.Map;

import orientation.OrientationListener;

public final class JpegOrientationApplier {
    public final CameraManager cameraManager;
    public final OrientationListener orientationListener;

    public JpegOrientationApplier(CameraManager androidCameraManager, OrientationListener orientationListener) {
        Preconditions.checkNotNullParameter(androidCameraManager, "androidCameraManager");
        Preconditions.checkNotNullParameter(orientationListener, "orientationListener");
        this.cameraManager = androidCameraManager;
        this.orientationListener = orientationListener;
    }

    /**
     * requestSetter is called with each key and value to set. Every call also sets
     * FLASH_MODE to 0, which is FLASH_MODE_OFF.
     */
    public final void applyJpegOrientation(String cameraId, Function2 requestSetter) {
        Preconditions.checkNotNullParameter(cameraId, "cameraId");
        android.hardware.camera2.CaptureRequest.Key<Integer> key = android.hardware.camera2.CaptureRequest.JPEG_ORIENTATION;
        CameraManager manager = this.cameraManager;
        // Reads the listener's current degrees value at call time, so each call uses the latest
        // rotation.
        int degrees = ((Number) this.orientationListener.degrees.getValue()).intValue();
        Map formatGroups = CameraMetadataKeys.formatGroups;
        Preconditions.checkNotNullParameter(manager, "<this>");
        int sensorOrientation = CameraMetadataKeys.g(manager, cameraId);
        CameraDirection dir = CameraMetadataKeys.c(manager, cameraId);

        // Front lenses are mirrored, so the device rotation counts the other way.
        int angle;
        if (dir == CameraDirection.Front) {
            angle = -degrees;
        } else {
            angle = degrees;
        }
        // Adding 360 keeps the sum non-negative when a negated front-lens angle is larger than
        // sensorOrientation. For example, sensorOrientation 90 with 270 degrees gives (90 - 270 +
        // 360) % 360 = 180 on a front lens, and (90 + 270 + 360) % 360 = 0 otherwise.
        int jpegOrientation = (sensorOrientation + angle + 360) % 360;
        requestSetter.invoke(key, Integer.valueOf(jpegOrientation));
        requestSetter.invoke(CaptureRequest.FLASH_MODE, 0);
    }
}
