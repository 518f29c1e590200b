/*
 * A device state holding a required CameraDeviceSession; the constructor throws on null. Its base
 * status passed to DeviceState is Closed.INSTANCE, the same as the Initial state.
 */
package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import camera.CameraDeviceSession;

import app.camera.device2.Closed;
import app.camera.device2.DeviceState;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CameraDeviceManager$State$Opened extends DeviceState {
    private final CameraDeviceSession device;

    public CameraDeviceManager$State$Opened(CameraDeviceSession device) {
        super(Closed.INSTANCE);
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
    }

    public final CameraDeviceSession getDevice() {
        return this.device;
    }
}
