/*
 * Open result carrying a device session, for the opened case; the session must be non-null.
 */
package camera;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceOpenedState extends CameraOpenResult {
    public final CameraDeviceSession device;

    public DeviceOpenedState(CameraDeviceSession cameraDeviceSession) {
        super();
        Intrinsics.checkNotNullParameter(cameraDeviceSession, "device");
        this.device = cameraDeviceSession;
    }
}
