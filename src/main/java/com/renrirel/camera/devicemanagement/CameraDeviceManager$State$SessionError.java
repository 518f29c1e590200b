package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import camera.CameraDeviceSession;

import app.camera.device2.DeviceState;
import app.camera.device2.Retrying;

import kh.a_2;

/**
 * Session error state; unlike the camera error state, both device and retry must be non-null.
 */
@Keep
public final class CameraDeviceManager$State$SessionError extends DeviceState {
    private final CameraDeviceSession device;

    public CameraDeviceManager$State$SessionError(CameraDeviceSession device, a_2 retry) {
        super(new Retrying(retry));
        xf.b_2.z(device, "device");
        xf.b_2.z(retry, "retry");
        this.device = device;
    }

    public final CameraDeviceSession getDevice() {
        return this.device;
    }
}
