/*
 * WbSettings variant for smart mode holding the flash channels and a warmth effect level. equals
 * compares channels, then warmth, stopping at the first mismatch; hashCode is channels' hash times
 * 31 plus the warmth value. The text starts with Smart(, as SmartSettings does.
 */
package app.colorconfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import wbsettings.WbSettings;

public final class SmartWarmthSettings extends WbSettings {
    
    public final List channels;
    
    public final int warmthEffect;

    public SmartWarmthSettings(List list, int i) {
        super();
        // Only channels needs a check, since warmthEffect is a primitive int.
        Intrinsics.checkNotNullParameter(list, "channels");
        this.channels = list;
        this.warmthEffect = i;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself: a channels hash of 1 and warmth 5 give 36.
        return this.channels.hashCode() * 31 + Integer.hashCode(this.warmthEffect);
    }

    @Override

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof SmartWarmthSettings)) {
            z = false;
        } else {
            SmartWarmthSettings smartWarmthSettings = (SmartWarmthSettings) obj;
            if (!Intrinsics.areEqual(this.channels, smartWarmthSettings.channels)) {
                z = false;
            } else if (this.warmthEffect != smartWarmthSettings.warmthEffect) {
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
        int i = this.warmthEffect;
        // The text has the form Smart(channels=[...], warmthEffect=5).
        result = "Smart(channels=" + list + ", warmthEffect=" + i + ")";
        return result;
    }
}
