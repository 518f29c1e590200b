/*
 * Value object for a pro-mode capture configuration: the flash channels, the power mode, the
 * per-channel temperatures, and the ISO, shutter and white-balance modes. powers, iso and shutter
 * are WbMode values of the same forms that ColorTempCalculator.calculateColorTemperature takes.
 * All six fields are required. equals compares them in declaration order and stops at the first
 * mismatch; hashCode multiplies by 31 between fields in the same order, so two objects that
 * compare equal always hash the same. The text begins with Pro(, the same prefix
 * ProTemperatureSettings uses, so the field names are what tell the two apart in logs.
 */
package app.colorconfig;

import java.util.List;

import device.messages.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProManualSettings extends CaptureConfiguration {
    
    public final List channels;
    
    public final WbMode powers;
    
    public final List temperatures;
    
    public final WbMode iso;
    
    public final WbMode shutter;
    
    public final WbMode wbMode;

    /**
     * Arguments go in order channels, powers, temperatures, iso, shutter, wbMode; the first WbMode
     * parameter is the powers mode, not a white-balance mode.
     */
    public ProManualSettings(List list, WbMode wbMode, List list2, WbMode wbMode2, WbMode wbMode3, WbMode wbMode4) {
        super();
        Intrinsics.checkNotNullParameter(list, "channels");
        Intrinsics.checkNotNullParameter(wbMode, "powers");
        Intrinsics.checkNotNullParameter(list2, "temperatures");
        Intrinsics.checkNotNullParameter(wbMode2, "iso");
        Intrinsics.checkNotNullParameter(wbMode3, "shutter");
        Intrinsics.checkNotNullParameter(wbMode4, "wbMode");
        this.channels = list;
        this.powers = wbMode;
        this.temperatures = list2;
        this.iso = wbMode2;
        this.shutter = wbMode3;
        this.wbMode = wbMode4;
    }

    @Override
    public final int hashCode() {
        // The running hash is multiplied by 31 before each field is added, so swapping two fields'
        // values changes the result.
        int w = this.channels.hashCode() * 31;
        int i = (w + this.powers.hashCode()) * 31;
        // The temperatures list is folded in through DeviceUtils.hashCombineList, which also
        // applies the factor 31.
        int w2 = DeviceUtils.hashCombineList(this.temperatures, i, 31);
        int i2 = (w2 + this.iso.hashCode()) * 31;
        int i3 = (i2 + this.shutter.hashCode()) * 31;
        return i3 + this.wbMode.hashCode();
    }

    @Override

    public final boolean equals(Object obj) {
        boolean z;
        // The same-instance case returns true without comparing any field.
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof ProManualSettings)) {
            z = false;
        } else {
            ProManualSettings proManualSettings = (ProManualSettings) obj;
            // Each field goes through Intrinsics.areEqual, so list and WbMode equality come from
            // their own equals methods.
            if (!Intrinsics.areEqual(this.channels, proManualSettings.channels)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.powers, proManualSettings.powers)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.temperatures, proManualSettings.temperatures)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.iso, proManualSettings.iso)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.shutter, proManualSettings.shutter)) {
                z = false;
            } else if (!Intrinsics.areEqual(this.wbMode, proManualSettings.wbMode)) {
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
        WbMode wbMode = this.powers;
        List list2 = this.temperatures;
        WbMode wbMode2 = this.iso;
        WbMode wbMode3 = this.shutter;
        WbMode wbMode4 = this.wbMode;
        StringBuilder f = new StringBuilder();
        // The text starts Pro( and lists all six fields in declaration order.
        f.append("Pro(channels=");
        f.append(list);
        f.append(", powers=");
        f.append(wbMode);
        f.append(", temperatures=");
        f.append(list2);
        f.append(", iso=");
        f.append(wbMode2);
        f.append(", shutter=");
        f.append(wbMode3);
        f.append(", wbMode=");
        f.append(wbMode4);
        f.append(")");
        result = f.toString();
        return result;
    }
}
