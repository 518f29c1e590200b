/*
 * The closed state as one shared, stateless value; its constructor passes Ready.INSTANCE to
 * DeviceState as the base status.
 */
package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import app.camera.device2.DeviceState;
import app.camera.device2.Ready;

@Keep
public final class CameraDeviceManager$State$Closed extends DeviceState {
    public static final CameraDeviceManager$State$Closed INSTANCE = new CameraDeviceManager$State$Closed();

    private CameraDeviceManager$State$Closed() {
        super(Ready.INSTANCE);
    }
}
