/*
 * Value object for smart-mode capture: the flash channels plus contrast and warmth effect levels.
 * equals compares channels, then contrast, then warmth, stopping at the first mismatch, and
 * hashCode mixes the same three with factor 31. The text starts with Smart(, as
 * SmartWarmthSettings does.
 */
package app.colorconfig;

import java.util.List;

import device.messages.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class SmartSettings extends CaptureConfiguration {
    
    public final List channels;
    
    public final int contrastEffect;
    
    public final int warmthEffect;

    public SmartSettings(List list, int i, int i2) {
        super();
        Intrinsics.checkNotNullParameter(list, "channels");
        this.channels = list;
        this.contrastEffect = i;
        this.warmthEffect = i2;
    }

    @Override
    public final int hashCode() {
        // channels' hash times 31 is folded with contrastEffect by DeviceUtils.hashCombineInt,
        // then Integer.hashCode of warmthEffect, which is the value itself, is added.
        return DeviceUtils.hashCombineInt(this.contrastEffect, this.channels.hashCode() * 31, 31) + Integer.hashCode(this.warmthEffect);
    }

    @Override

    public final String toString() {
        String result;
        List list = this.channels;
        int i = this.contrastEffect;
        int i2 = this.warmthEffect;
        StringBuilder f = new StringBuilder();
        f.append("Smart(channels=");
        f.append(list);
        f.append(", contrastEffect=");
        f.append(i);
        f.append(", warmthEffect=");
        // Strings.appendAndFinish appends warmthEffect and the closing bracket and returns the
        // finished text.
        result = Strings.appendAndFinish(f, i2, ")");
        return result;
    }

    @Override

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof SmartSettings)) {
            z = false;
        } else {
            SmartSettings smartSettings = (SmartSettings) obj;
            if (!Intrinsics.areEqual(this.channels, smartSettings.channels)) {
                z = false;
            } else if (this.contrastEffect != smartSettings.contrastEffect) {
                z = false;
            } else if (this.warmthEffect != smartSettings.warmthEffect) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }
}
