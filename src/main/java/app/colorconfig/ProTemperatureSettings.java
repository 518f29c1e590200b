/*
 * WbSettings variant for pro mode holding the flash channels, their temperatures and the
 * white-balance mode, all three required. equals compares them in that order and stops at the
 * first mismatch, and hashCode mixes the same fields with factor 31. Its text starts with Pro(, as
 * ProManualSettings does, so only the listed field names tell them apart.
 */
package app.colorconfig;

import java.util.List;

import device.messages.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import wbsettings.WbSettings;

public final class ProTemperatureSettings extends WbSettings {
    
    public final List channels;
    
    public final List temperatures;
    
    public final WbMode wbMode;

    /**
     * All three arguments are checked for null, so hashCode can call hashCode on each without a
     * check of its own.
     */
    public ProTemperatureSettings(List list, List list2, WbMode wbMode) {
        super();
        Intrinsics.checkNotNullParameter(list, "channels");
        Intrinsics.checkNotNullParameter(list2, "temperatures");
        Intrinsics.checkNotNullParameter(wbMode, "wbMode");
        this.channels = list;
        this.temperatures = list2;
        this.wbMode = wbMode;
    }

    @Override
    public final int hashCode() {
        // channels' hash times 31 is folded with temperatures by DeviceUtils.hashCombineList, then
        // the wbMode hash is added.
        int w = this.channels.hashCode() * 31;
        int w2 = DeviceUtils.hashCombineList(this.temperatures, w, 31);
        return w2 + this.wbMode.hashCode();
    }

    @Override

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof ProTemperatureSettings)) {
            z = false;
        } else {
            ProTemperatureSettings proTemperatureSettings = (ProTemperatureSettings) obj;
            // Intrinsics.areEqual compares each field with its own equals method.
            if (!Intrinsics.areEqual(this.channels, proTemperatureSettings.channels)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.temperatures, proTemperatureSettings.temperatures)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.wbMode, proTemperatureSettings.wbMode)) {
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
        List list2 = this.temperatures;
        WbMode wbMode = this.wbMode;
        StringBuilder f = new StringBuilder();
        // The text lists channels, temperatures and wbMode in that order.
        f.append("Pro(channels=");
        f.append(list);
        f.append(", temperatures=");
        f.append(list2);
        f.append(", wbMode=");
        f.append(wbMode);
        f.append(")");
        result = f.toString();
        return result;
    }
}
