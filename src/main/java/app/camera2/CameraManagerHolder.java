/*
 * Wraps an Android CameraManager in one final field, and the constructor rejects a null manager
 * through Preconditions.
 */
package app.camera2;

import android.hardware.camera2.CameraManager;

import checks.Preconditions;

public final class CameraManagerHolder {
    public final CameraManager cameraManager;

    public CameraManagerHolder(CameraManager androidCameraManager) {
        Preconditions.checkNotNullParameter(androidCameraManager, "androidCameraManager");
        this.cameraManager = androidCameraManager;
    }
}
