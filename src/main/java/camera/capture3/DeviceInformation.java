/*
 * Reads the device brand, model and Android release from Build once, at construction, and keeps
 * them beside a fixed OS name and a fixed application version string. Every instance on one device
 * reads the same Build values, so any two instances compare equal and hash alike.
 */
package camera.capture3;

import android.os.Build;

import app.gesture.SpecialEffectsUtils;
import device.messages.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInformation {
    public final String appVersion = "2.1.4";
    public final String brand;
    public final String model;
    public final String os = "Android";
    public final String osVersion;

    public DeviceInformation() {
        String brand = Build.BRAND;
        // Each Build value is checked before it is assigned, and a null one throws
        // NullPointerException naming it.
        Intrinsics.checkNotNullParameter(brand, "brand");
        String model = Build.MODEL;
        Intrinsics.checkNotNullParameter(model, "model");
        String osVersion = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        this.brand = brand;
        this.model = model;
        this.osVersion = osVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInformation)) {
            return false;
        }
        DeviceInformation deviceInformation = (DeviceInformation) obj;
        if (!Intrinsics.areEqual((Object) this.brand, (Object) deviceInformation.brand) || !Intrinsics.areEqual((Object) this.model, (Object) deviceInformation.model) || !Intrinsics.areEqual((Object) this.os, (Object) deviceInformation.os) || !Intrinsics.areEqual((Object) this.osVersion, (Object) deviceInformation.osVersion) || !Intrinsics.areEqual((Object) this.appVersion, (Object) deviceInformation.appVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // brand.hashCode() * 31 seeds the hash, DeviceUtils.hashCombineString folds in model, then
        // os, then osVersion, and appVersion's hash is added at the end.
        return this.appVersion.hashCode() + DeviceUtils.hashCombineString(this.osVersion, DeviceUtils.hashCombineString(this.os, DeviceUtils.hashCombineString(this.model, this.brand.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String brand = this.brand;
        String model = this.model;
        String os = this.os;
        String osVersion = this.osVersion;
        String appVersion = this.appVersion;
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceInformation(brand=");
        sb.append(brand);
        sb.append(", model=");
        sb.append(model);
        sb.append(", os=");
        // The remaining fields go to DeviceUtils.appendAll and SpecialEffectsUtils.appendStrings
        // in the same name=value order, and the String the latter returns is the result.
        DeviceUtils.appendAll(sb, os, ", osVersion=", osVersion, ", appVersion=");
        return SpecialEffectsUtils.appendStrings(sb, appVersion, ")");
    }
}
