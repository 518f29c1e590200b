/*
 * Open result carrying the device session it refers to, without a null check.
 */
package camera;

public final class DeviceClosedState extends CameraOpenResult {
    public final CameraDeviceSession device;

    public DeviceClosedState(CameraDeviceSession cameraDeviceSession) {
        this.device = cameraDeviceSession;
    }
}
