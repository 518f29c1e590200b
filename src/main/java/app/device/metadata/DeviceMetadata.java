/*
 * Immutable value object describing a device and app. Brand and model may be null, while the
 * constructor checks that os, osVersion and appVersion are non-null. equals compares all five
 * fields, hashCode folds them with multiplier 31, and toString prints them in declaration order.
 */
package app.device.metadata;

import device.messages.DeviceUtils;
import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

public final class DeviceMetadata {

    public final String brand;

    public final String model;

    public final String os;

    public final String osVersion;

    public final String appVersion;

    /**
     * Parameters map by position: str to brand, str2 to model, str3 to os, str4 to osVersion and
     * str5 to appVersion.
     */
    public DeviceMetadata(String str, String str2, String str3, String str4, String str5) {
        Preconditions.checkNotNullParameter(str3, "os");
        Preconditions.checkNotNullParameter(str4, "osVersion");
        Preconditions.checkNotNullParameter(str5, "appVersion");
        this.brand = str;
        this.model = str2;
        this.os = str3;
        this.osVersion = str4;
        this.appVersion = str5;
    }

    @Override
    public final int hashCode() {
        // Brand and model are null-guarded here. Each step multiplies the running result by 31,
        // and appVersion is added last with no multiply.
        int result = (brand == null ? 0 : brand.hashCode()) * 31;
        result = (result + (model != null ? model.hashCode() : 0)) * 31;
        result = DeviceUtils.combineHash(os, result, 31);
        result = DeviceUtils.combineHash(osVersion, result, 31);
        // appVersion is guaranteed non-null by the constructor check, so it needs no guard.
        return appVersion.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DeviceMetadata(brand=");
        builder.append(brand);
        builder.append(", model=");
        builder.append(model);
        builder.append(", os=");
        DeviceUtils.appendAll(builder, os, ", osVersion=", osVersion, ", appVersion=");
        return SpecialEffectsUtils.appendAndBuild(builder, appVersion, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceMetadata)) {
            return false;
        }
        DeviceMetadata other = (DeviceMetadata) o;
        if (!Preconditions.areEqual(brand, other.brand)) {
            return false;
        }
        if (!Preconditions.areEqual(model, other.model)) {
            return false;
        }
        if (!Preconditions.areEqual(os, other.os)) {
            return false;
        }
        if (!Preconditions.areEqual(osVersion, other.osVersion)) {
            return false;
        }
        if (!Preconditions.areEqual(appVersion, other.appVersion)) {
            return false;
        }
        return true;
    }

}
