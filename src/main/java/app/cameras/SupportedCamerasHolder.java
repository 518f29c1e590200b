/*
 * Wraps one CameraEligibilityFilter in a final public field for other code to read.
 */
package app.cameras;

import camera.calibration.CameraEligibilityFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the supported cameras provider.
 */
public final class SupportedCamerasHolder {

    public final CameraEligibilityFilter supportedCameras;

    public SupportedCamerasHolder(final CameraEligibilityFilter supportedCamerasProvider)
    {
        // A null filter throws here, so the field is never null.
        Intrinsics.checkNotNullParameter(supportedCamerasProvider, "supportedCamerasProvider");
        supportedCameras = supportedCamerasProvider;
    }
}
