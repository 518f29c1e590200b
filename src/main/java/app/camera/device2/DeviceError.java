/*
 * Calibration step carrying the camera device manager that reported an error.
 */
package app.camera.device2;

public final class DeviceError
extends CalibrationStep {
    public final CameraDeviceManager device;

    public DeviceError(CameraDeviceManager cameraDeviceManager) {
        this.device = cameraDeviceManager;
    }
}
