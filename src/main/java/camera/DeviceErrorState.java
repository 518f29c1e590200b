/*
 * Open result for a device error: the error code is passed to DeviceUtils.requireNonNull but not
 * stored, so only the session is kept.
 */
package camera;

import device.messages.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceErrorState extends CameraOpenResult {
    public final CameraDeviceSession device;

    public DeviceErrorState(CameraDeviceSession cameraDeviceSession, int error) {
        super();
        Intrinsics.checkNotNullParameter(cameraDeviceSession, "device");
        DeviceUtils.requireNonNull(error, "error");
        this.device = cameraDeviceSession;
    }
}
