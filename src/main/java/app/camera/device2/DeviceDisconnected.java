/*
 * Retrying step naming the camera device manager that has disconnected.
 */
package app.camera.device2;

public final class DeviceDisconnected
extends RetryingStep {
    public final CameraDeviceManager device;

    public DeviceDisconnected(CameraDeviceManager cameraDeviceManager) {
        this.device = cameraDeviceManager;
    }
}
