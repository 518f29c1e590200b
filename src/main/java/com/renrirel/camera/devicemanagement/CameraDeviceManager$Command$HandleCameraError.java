package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import camera.CameraOpenResult;

import app.camera.device2.NamedState;

import xf.b_2;

/**
 * Command carrying the open result to handle; the result must not be null.
 */
@Keep
public final class CameraDeviceManager$Command$HandleCameraError extends NamedState {
    private final CameraOpenResult cameraState;

    public CameraDeviceManager$Command$HandleCameraError(CameraOpenResult cameraState) {
        b_2.z(cameraState, "cameraState");
        this.cameraState = cameraState;
    }

    public final CameraOpenResult getCameraState() {
        return this.cameraState;
    }
}
