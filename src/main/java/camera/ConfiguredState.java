/*
 * Session state holding the configured Android capture session and the operations bound to it;
 * only the session is null-checked.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;

import app.camera2.CameraOperations;
import kotlin.jvm.internal.Intrinsics;

public final class ConfiguredState extends SessionState {
    public final CameraCaptureSession androidSession;
    public final CameraOperations operations;

    public ConfiguredState(CameraCaptureSession cameraCaptureSession, CameraOperations cameraOperations) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "androidSession");
        this.androidSession = cameraCaptureSession;
        this.operations = cameraOperations;
    }
}
