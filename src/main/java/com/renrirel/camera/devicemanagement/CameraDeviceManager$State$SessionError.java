/*
 * A device state holding a device session and a retry callback, which is wrapped in Retrying as
 * the base status given to DeviceState. Unlike CameraError, device is null-checked as well, so
 * getDevice never returns null.
 */
package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import camera.CameraDeviceSession;

import app.camera.device2.DeviceState;
import app.camera.device2.Retrying;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CameraDeviceManager$State$SessionError extends DeviceState {
    private final CameraDeviceSession device;

    public CameraDeviceManager$State$SessionError(CameraDeviceSession device, Function0 retry) {
        super(new Retrying(retry));
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(retry, "retry");
        this.device = device;
    }

    public final CameraDeviceSession getDevice() {
        return this.device;
    }
}
