/*
 * The starting state as one shared, stateless value; @Keep preserves it, and Closed.INSTANCE is
 * the base status given to DeviceState.
 */
package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import app.camera.device2.Closed;
import app.camera.device2.DeviceState;

@Keep
public final class CameraDeviceManager$State$Initial extends DeviceState {
    public static final CameraDeviceManager$State$Initial INSTANCE = new CameraDeviceManager$State$Initial();

    private CameraDeviceManager$State$Initial() {
        super(Closed.INSTANCE);
    }
}
