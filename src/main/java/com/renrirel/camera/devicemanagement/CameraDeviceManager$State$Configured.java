/*
 * A device state that holds the device session, the framework CameraCaptureSession and the
 * CameraOperations object. All three are required: the constructor throws on any null through
 * checkNotNullParameter, so none of the getters returns null. The CameraOperations object is also
 * wrapped in Capturing and passed to DeviceState as the base status, so the base state and
 * getCaptureSession refer to the same object.
 */
package com.renrirel.camera.devicemanagement;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.Keep;

import camera.CameraDeviceSession;

import app.camera2.CameraOperations;

import app.camera.device2.Capturing;
import app.camera.device2.DeviceState;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CameraDeviceManager$State$Configured extends DeviceState {
    private final CameraDeviceSession device;
    private final CameraCaptureSession session;
    private final CameraOperations captureSession;

    public CameraDeviceManager$State$Configured(CameraDeviceSession device, CameraCaptureSession session, CameraOperations captureSession) {
        super(new Capturing(captureSession));
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(captureSession, "captureSession");
        this.device = device;
        this.session = session;
        this.captureSession = captureSession;
    }

    public final CameraOperations getCaptureSession() {
        return this.captureSession;
    }

    public final CameraDeviceSession getDevice() {
        return this.device;
    }

    public final CameraCaptureSession getSession() {
        return this.session;
    }
}
