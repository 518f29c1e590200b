/*
 * Holds the Android camera manager together with the raw-capture preference store. The constructor
 * rejects null for either argument before it assigns the final fields.
 */
package app.capture.camera;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSetup {
    public final android.hardware.camera2.CameraManager cameraManager;
    public final RawCaptureStateStore rawCaptureStateSetting;

    public CameraSetup(android.hardware.camera2.CameraManager androidCameraManager, RawCaptureStateStore rawCaptureStateSetting) {
        // Both strings are only the parameter names that the null checks report.
        String str = "rawCaptureStateSetting";
        String str2 = "androidCameraManager";
        Intrinsics.checkNotNullParameter(androidCameraManager, str2);
        Intrinsics.checkNotNullParameter(rawCaptureStateSetting, str);
        this.cameraManager = androidCameraManager;
        this.rawCaptureStateSetting = rawCaptureStateSetting;
    }
}
