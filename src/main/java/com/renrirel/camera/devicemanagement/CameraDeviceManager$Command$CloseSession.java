/*
 * A command value that carries no data and is used only through the shared INSTANCE; @Keep stops
 * code shrinking from removing or renaming it.
 */
package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import app.camera.device2.NamedState;

@Keep
public final class CameraDeviceManager$Command$CloseSession extends NamedState {
    public static final CameraDeviceManager$Command$CloseSession INSTANCE = new CameraDeviceManager$Command$CloseSession();

    private CameraDeviceManager$Command$CloseSession() {
    }
}
