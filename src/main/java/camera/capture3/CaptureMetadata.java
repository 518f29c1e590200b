/*
 * Bundles everything recorded about one capture: the time, camera information, the camera2
 * CaptureResult, a list of flash metadata, device information and the capture mode. The
 * constructor requires all six values and no field is reassigned afterwards. Equality, hashing and
 * toString each cover all six fields in the same order, so two records are equal only when every
 * part is equal.
 */
package camera.capture3;

import android.hardware.camera2.CaptureResult;

import app.camera2.CameraInformation;
import device.messages.DeviceUtils;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureMetadata {
    public final CameraInformation cameraInformation;
    public final CaptureSetting captureMode;
    public final DeviceInformation deviceMetadata;
    /**
     * Raw List with no element type. Equality and hashing use the list's own equals and hashCode,
     * which for standard java.util lists depend on element order.
     */
    public final List flashMetadata;
    public final CaptureResult imageMetadata;
    public final Date timestamp;

    public CaptureMetadata(Date timestamp, CameraInformation cameraInformation, CaptureResult imageMetadata, List flashMetadata, DeviceInformation deviceMetadata, CaptureSetting captureMode) {
        // Each check throws NullPointerException naming the parameter before any field is
        // assigned, so a half-filled record never escapes the constructor.
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(cameraInformation, "cameraInformation");
        Intrinsics.checkNotNullParameter(imageMetadata, "imageMetadata");
        Intrinsics.checkNotNullParameter(flashMetadata, "flashMetadata");
        Intrinsics.checkNotNullParameter(deviceMetadata, "deviceMetadata");
        Intrinsics.checkNotNullParameter(captureMode, "captureMode");
        this.timestamp = timestamp;
        this.cameraInformation = cameraInformation;
        this.imageMetadata = imageMetadata;
        this.flashMetadata = flashMetadata;
        this.deviceMetadata = deviceMetadata;
        this.captureMode = captureMode;
    }

    @Override
    public final int hashCode() {
        // Starts from timestamp.hashCode() * 31, then adds each following field's hash and
        // multiplies by 31. The flash list is folded in through DeviceUtils.hashCombineList, and
        // captureMode is added last with no further multiply.
        return this.captureMode.hashCode() + ((this.deviceMetadata.hashCode() + DeviceUtils.hashCombineList(this.flashMetadata, (this.imageMetadata.hashCode() + ((this.cameraInformation.hashCode() + (this.timestamp.hashCode() * 31)) * 31)) * 31, 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptureMetadata)) {
            return false;
        }
        CaptureMetadata captureMetadata = (CaptureMetadata) obj;
        if (!Intrinsics.areEqual((Object) this.timestamp, (Object) captureMetadata.timestamp) || !Intrinsics.areEqual((Object) this.cameraInformation, (Object) captureMetadata.cameraInformation) || !Intrinsics.areEqual((Object) this.imageMetadata, (Object) captureMetadata.imageMetadata) || !Intrinsics.areEqual((Object) this.flashMetadata, (Object) captureMetadata.flashMetadata) || !Intrinsics.areEqual((Object) this.deviceMetadata, (Object) captureMetadata.deviceMetadata) || !Intrinsics.areEqual((Object) this.captureMode, (Object) captureMetadata.captureMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Fields are read into locals, then appended as name=value pairs in constructor order.
        Date date = this.timestamp;
        CameraInformation cameraInformation = this.cameraInformation;
        CaptureResult captureResult = this.imageMetadata;
        List list = this.flashMetadata;
        DeviceInformation deviceInformation = this.deviceMetadata;
        CaptureSetting captureSetting = this.captureMode;
        StringBuilder sb = new StringBuilder();
        sb.append("CaptureMetadata(timestamp=");
        sb.append(date);
        sb.append(", cameraInformation=");
        sb.append(cameraInformation);
        sb.append(", imageMetadata=");
        sb.append(captureResult);
        sb.append(", flashMetadata=");
        sb.append(list);
        sb.append(", deviceMetadata=");
        sb.append(deviceInformation);
        sb.append(", captureMode=");
        sb.append(captureSetting);
        sb.append(")");
        return sb.toString();
    }
}
