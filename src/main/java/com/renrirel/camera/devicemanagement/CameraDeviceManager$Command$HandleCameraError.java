/*
 * A command value that carries a required CameraOpenResult. The constructor throws on null through
 * checkNotNullParameter, so getCameraState never returns null, and @Keep keeps the class through
 * shrinking.
 */
package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import camera.CameraOpenResult;

import app.camera.device2.NamedState;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CameraDeviceManager$Command$HandleCameraError extends NamedState {
    private final CameraOpenResult cameraState;

    public CameraDeviceManager$Command$HandleCameraError(CameraOpenResult cameraState) {
        Intrinsics.checkNotNullParameter(cameraState, "cameraState");
        this.cameraState = cameraState;
    }

    public final CameraOpenResult getCameraState() {
        return this.cameraState;
    }
}
