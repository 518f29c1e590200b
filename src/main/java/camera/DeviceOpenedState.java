package camera;

/**
 * Open result that carries the session built for a device that opened successfully.
 */
public final class DeviceOpenedState extends CameraOpenResult {
    public final CameraDeviceSession device;

    public DeviceOpenedState(CameraDeviceSession cameraDeviceSession) {
        super();
        xf.b_2.z(cameraDeviceSession, "device");
        this.device = cameraDeviceSession;
    }
}
