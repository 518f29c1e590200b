/*
 * A device state holding a camera session and a retry callback. The callback is wrapped in
 * Retrying and passed to DeviceState as the base status. Only retry is null-checked, so device may
 * be null and getDevice can return null.
 */
package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import camera.CameraDeviceSession;

import app.camera.device2.DeviceState;
import app.camera.device2.Retrying;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CameraDeviceManager$State$CameraError extends DeviceState {
    private final CameraDeviceSession device;

    public CameraDeviceManager$State$CameraError(CameraDeviceSession device, Function0 retry) {
        super(new Retrying(retry));
        Intrinsics.checkNotNullParameter(retry, "retry");
        this.device = device;
    }

    public final CameraDeviceSession getDevice() {
        return this.device;
    }
}
