/*
 * Immutable event describing one captured photo. It holds the capture id and mode, a camera mode
 * serializer, the device brand and model, a device list, the lens, position and image format
 * options, the exposure settings, the white balance, a flash-hit flag, and the OS and app
 * versions. The constructor checks only the brand, model, OS version and app version strings for
 * null. Equals, hashCode and toString all walk the sixteen fields in declaration order.
 */
package camera.capture2;

import checks.Preconditions;
import events.BaseEnum;
import device.messages.DeviceUtils;
import text.Strings;
import java.util.List;
import serializers.SerializerBase;
import timing.Duration;

public final class TakePhoto extends BaseEnum {
    public final String captureId;
    public final ModeOption captureMode;
    /**
     * Typed as SerializerBase, which the ModeSerializer FLASH and CAMERA constants extend.
     */
    public final SerializerBase cameraMode;
    public final String deviceBrand;
    public final String deviceModel;
    /**
     * Raw List of devices; equality is element-wise, and its hash goes through
     * DeviceUtils.hashCombineList.
     */
    public final List devices;
    public final ModeOption cameraLens;
    public final ModeOption cameraPosition;
    public final ModeOption imageFormat;
    /**
     * exposureTime and the two white-balance Integers are not checked; wbTemperature and wbTint
     * hash as 0 when null.
     */
    public final Duration exposureTime;
    public final int iso;
    public final Integer wbTemperature;
    public final Integer wbTint;
    public final boolean flashHit;
    public final String osVersion;
    public final String appVersion;

    /**
     * Takes sixteen parameters in field order. hashCode dereferences captureId, captureMode,
     * cameraMode and the lens, position and format options, so those must be non-null before
     * hashing.
     */
    public TakePhoto(String captureId, ModeOption captureMode, SerializerBase cameraMode, String deviceBrand, String deviceModel, List devices, ModeOption cameraLens, ModeOption cameraPosition, ModeOption imageFormat, Duration exposureTime, int iso, Integer wbTemperature, Integer wbTint, boolean flashHit, String osVersion, String appVersion) {
        super();
        Preconditions.checkNotNull(deviceBrand, "deviceBrand");
        Preconditions.checkNotNull(deviceModel, "deviceModel");
        Preconditions.checkNotNull(osVersion, "osVersion");
        Preconditions.checkNotNull(appVersion, "appVersion");
        this.captureId = captureId;
        this.captureMode = captureMode;
        this.cameraMode = cameraMode;
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.devices = devices;
        this.cameraLens = cameraLens;
        this.cameraPosition = cameraPosition;
        this.imageFormat = imageFormat;
        this.exposureTime = exposureTime;
        this.iso = iso;
        this.wbTemperature = wbTemperature;
        this.wbTint = wbTint;
        this.flashHit = flashHit;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }

    public int hashCode() {
        // Each step multiplies by 31 before the next field is added, so field order matters; with
        // captureId hash h and captureMode hash m, the chain starts at (m + 31h) times 31.
        int result = (captureMode.hashCode() + captureId.hashCode() * 0x1f) * 0x1f;
        result = (cameraMode.hashCode() + result) * 0x1f;
        result = DeviceUtils.hashCombineString(deviceBrand, result, 0x1f);
        result = DeviceUtils.hashCombineString(deviceModel, result, 0x1f);
        result = DeviceUtils.hashCombineList(devices, result, 0x1f);
        result = (cameraLens.hashCode() + result) * 0x1f;
        result = (cameraPosition.hashCode() + result) * 0x1f;
        result = (imageFormat.hashCode() + result) * 0x1f;
        // exposureTime passes through Strings.hashCombine, the same helper CameraPriority uses for
        // its shutter speed.
        result = Strings.hashCombine(exposureTime, result, 0x1f);
        result = DeviceUtils.hashCombineInt(iso, result, 0x1f);
        result = (result + (wbTemperature == null ? 0 : wbTemperature.hashCode())) * 0x1f;
        result = (result + (wbTint == null ? 0 : wbTint.hashCode())) * 0x1f;
        result = (result + (flashHit ? 1 : 0)) * 0x1f;
        result = DeviceUtils.hashCombineString(osVersion, result, 0x1f);
        // appVersion is added last without a trailing multiply, which closes the chain.
        return appVersion.hashCode() + result;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false; iso and
     * flashHit use primitive comparison.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TakePhoto)) return false;
        if (!Preconditions.areEqual(captureId, ((TakePhoto) o).captureId)) return false;
        if (!Preconditions.areEqual(captureMode, ((TakePhoto) o).captureMode)) return false;
        if (!Preconditions.areEqual(cameraMode, ((TakePhoto) o).cameraMode)) return false;
        if (!Preconditions.areEqual(deviceBrand, ((TakePhoto) o).deviceBrand)) return false;
        if (!Preconditions.areEqual(deviceModel, ((TakePhoto) o).deviceModel)) return false;
        if (!Preconditions.areEqual(devices, ((TakePhoto) o).devices)) return false;
        if (!Preconditions.areEqual(cameraLens, ((TakePhoto) o).cameraLens)) return false;
        if (!Preconditions.areEqual(cameraPosition, ((TakePhoto) o).cameraPosition)) return false;
        if (!Preconditions.areEqual(imageFormat, ((TakePhoto) o).imageFormat)) return false;
        if (!Preconditions.areEqual(exposureTime, ((TakePhoto) o).exposureTime)) return false;
        if (iso != ((TakePhoto) o).iso) return false;
        if (!Preconditions.areEqual(wbTemperature, ((TakePhoto) o).wbTemperature)) return false;
        if (!Preconditions.areEqual(wbTint, ((TakePhoto) o).wbTint)) return false;
        if (flashHit != ((TakePhoto) o).flashHit) return false;
        if (!Preconditions.areEqual(osVersion, ((TakePhoto) o).osVersion)) return false;
        return Preconditions.areEqual(appVersion, ((TakePhoto) o).appVersion);
    }

    public String toString() {
        // Prints every field in declaration order; null optional values appear as "null" through
        // StringBuilder.append.
        return (new StringBuilder()).append("TakePhoto(captureId=").append(captureId).append(", captureMode=").append(captureMode).append(", cameraMode=").append(cameraMode).append(", deviceBrand=").append(deviceBrand).append(", deviceModel=").append(deviceModel).append(", devices=").append(devices).append(", cameraLens=").append(cameraLens).append(", cameraPosition=").append(cameraPosition).append(", imageFormat=").append(imageFormat).append(", exposureTime=").append(exposureTime).append(", iso=").append(iso).append(", wbTemperature=").append(wbTemperature).append(", wbTint=").append(wbTint).append(", flashHit=").append(flashHit).append(", osVersion=").append(osVersion).append(", appVersion=").append(appVersion).append(')').toString();
    }
}
