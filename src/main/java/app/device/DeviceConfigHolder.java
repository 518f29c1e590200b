/*
 * Plain holder for a CameraComponents reference set once at construction.
 */
package app.device;

import app.camera2.CameraComponents;

public final class DeviceConfigHolder {

    public final CameraComponents components;

    public DeviceConfigHolder(CameraComponents components) {
        this.components = components;
    }
}
