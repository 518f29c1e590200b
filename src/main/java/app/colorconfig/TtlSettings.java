/*
 * ColorTemperatureResult variant that keeps the flash channels, a RangeUtils mode, an exposure
 * compensation, the auto exposure and the camera characteristics. equals checks the fields in
 * declaration order and stops at the first mismatch; the double is compared with Double.compare,
 * so NaN equals NaN and 0.0 differs from -0.0. hashCode mixes the same five fields with factor 31.
 * The text starts with Ttl(.
 */
package app.colorconfig;

import java.util.List;

import device.messages.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import pipeline.CameraCharacteristicsInfo;
import pipeline.ExposureConfig;
import ranges.RangeUtils;

public final class TtlSettings extends ColorTemperatureResult {
    public final List channels;
    public final RangeUtils mode;
    public final double exposureCompensation;
    public final ExposureConfig autoExposure;
    public final CameraCharacteristicsInfo cameraCharacteristics;

    public TtlSettings(List list, RangeUtils rangeUtils, double d, ExposureConfig exposureConfig, CameraCharacteristicsInfo cameraCharacteristicsInfo) {
        super();
        // Only channels is checked here; mode, autoExposure and cameraCharacteristics must also be
        // non-null, since hashCode calls hashCode on each of them.
        Intrinsics.checkNotNullParameter(list, "channels");
        this.channels = list;
        this.mode = rangeUtils;
        this.exposureCompensation = d;
        this.autoExposure = exposureConfig;
        this.cameraCharacteristics = cameraCharacteristicsInfo;
    }
    @Override

    public final int hashCode() {
        // Between fields the running hash is multiplied by 31, so the order of fields matters to
        // the result.
        int h = this.channels.hashCode() * 31;
        int u1 = (h + this.mode.hashCode()) * 31;
        // The compensation is folded in by DeviceUtils.hashCombineDouble with factor 31.
        int d = DeviceUtils.hashCombineDouble(this.exposureCompensation, u1, 31);
        int a = (d + this.autoExposure.hashCode()) * 31;
        return a + this.cameraCharacteristics.hashCode();
    }

    @Override

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof TtlSettings)) {
            z = false;
        } else {
            TtlSettings ttlSettings = (TtlSettings) obj;
            if (!Intrinsics.areEqual(this.channels, ttlSettings.channels)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.mode, ttlSettings.mode)) {
                z = false;
            } else if (Double.compare(this.exposureCompensation, ttlSettings.exposureCompensation) != 0) {
                z = false;
            } else if (!Intrinsics.areEqual(this.autoExposure, ttlSettings.autoExposure)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.cameraCharacteristics, ttlSettings.cameraCharacteristics)) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }

    @Override

    public final String toString() {
        String result;
        List list = this.channels;
        RangeUtils rangeUtils = this.mode;
        double d = this.exposureCompensation;
        ExposureConfig exposureConfig = this.autoExposure;
        CameraCharacteristicsInfo cameraCharacteristicsInfo = this.cameraCharacteristics;
        StringBuilder l = new StringBuilder();
        // The text lists all five fields in declaration order.
        l.append("Ttl(channels=");
        l.append(list);
        l.append(", mode=");
        l.append(rangeUtils);
        l.append(", exposureCompensation=");
        l.append(d);
        l.append(", autoExposure=");
        l.append(exposureConfig);
        l.append(", cameraCharacteristics=");
        l.append(cameraCharacteristicsInfo);
        l.append(")");
        result = l.toString();
        return result;
    }
}
