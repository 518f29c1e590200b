/*
 * A command value with no data, used only through the shared INSTANCE; the private constructor
 * blocks other copies.
 */
package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import app.camera.device2.NamedState;

@Keep
public final class CameraDeviceManager$Command$Open extends NamedState {
    public static final CameraDeviceManager$Command$Open INSTANCE = new CameraDeviceManager$Command$Open();

    private CameraDeviceManager$Command$Open() {
    }
}
