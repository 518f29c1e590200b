/*
 * Value object holding a ColorTempCalculator result: the chosen exposure, the flash channels, and
 * the energies that were paired with them. equals compares exposure, channels and energies in that
 * order and stops at the first mismatch; hashCode mixes the same three fields.
 */
package app.colorconfig;

import java.util.List;

import device.messages.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import quavatia.Exposure;

public final class NoTtlSettings extends ColorTemperatureResult {
    
    public final Exposure exposure;
    
    public final List channels;
    
    public final List energies;

    public NoTtlSettings(Exposure exposureConfig, List list, List list2) {
        super();
        // Only channels is checked; exposure and energies must also be non-null, since hashCode
        // calls hashCode on both.
        Intrinsics.checkNotNullParameter(list, "channels");
        this.exposure = exposureConfig;
        this.channels = list;
        this.energies = list2;
    }

    @Override
    public final int hashCode() {
        // exposure's hash times 31 is folded with channels by DeviceUtils.hashCombineList with
        // factor 31, then the energies' hash is added.
        int c = this.exposure.hashCode() * 31;
        int l = DeviceUtils.hashCombineList(this.channels, c, 31);
        return this.energies.hashCode() + l;
    }

    @Override

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof NoTtlSettings)) {
            z = false;
        } else {
            NoTtlSettings noTtlSettings = (NoTtlSettings) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
            if (!Intrinsics.areEqual(this.exposure, noTtlSettings.exposure)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.channels, noTtlSettings.channels)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.energies, noTtlSettings.energies)) {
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
        Exposure exposureConfig = this.exposure;
        List list = this.channels;
        List list2 = this.energies;
        StringBuilder f = new StringBuilder();
        // The text starts with NoTtl( and lists the three fields in declaration order.
        f.append("NoTtl(exposure=");
        f.append(exposureConfig);
        f.append(", channels=");
        f.append(list);
        f.append(", energies=");
        f.append(list2);
        f.append(")");
        result = f.toString();
        return result;
    }
}
