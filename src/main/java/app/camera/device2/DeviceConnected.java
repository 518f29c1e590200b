/*
 * Retrying step that records which camera device manager has connected.
 */
package app.camera.device2;

public final class DeviceConnected
extends RetryingStep {
    public final CameraDeviceManager device;

    public DeviceConnected(CameraDeviceManager cameraDeviceManager) {
        super();
        this.device = cameraDeviceManager;
    }
}
