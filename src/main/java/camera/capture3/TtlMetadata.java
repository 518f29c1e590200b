/*
 * Immutable TTL record of a preflash list, a target centre and a flash light percentage, compared
 * and hashed field by field in that order.
 */
package camera.capture3;

import java.util.List;

import device.messages.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TtlMetadata {
    public final float flashLightPercent;
    public final List preflashes;
    public final double targetCenter;

    public TtlMetadata(List preflashes, double targetCenter, float flashLightPercent) {
        this.preflashes = preflashes;
        this.targetCenter = targetCenter;
        this.flashLightPercent = flashLightPercent;
    }

    @Override
    public final int hashCode() {
        // preflashes.hashCode() * 31 seeds the hash, DeviceUtils.hashCombineDouble folds in
        // targetCenter, and Float.hashCode(flashLightPercent) is added last.
        return Float.hashCode(this.flashLightPercent) + DeviceUtils.hashCombineDouble(this.targetCenter, this.preflashes.hashCode() * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtlMetadata)) {
            return false;
        }
        TtlMetadata ttlMetadata = (TtlMetadata) obj;
        // The double and the float are boxed, so comparison follows Double.equals and
        // Float.equals: NaN equals NaN, and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual((Object) this.preflashes, (Object) ttlMetadata.preflashes) || !Intrinsics.areEqual(Double.valueOf(this.targetCenter), Double.valueOf(ttlMetadata.targetCenter)) || !Intrinsics.areEqual(Float.valueOf(this.flashLightPercent), Float.valueOf(ttlMetadata.flashLightPercent))) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        List list = this.preflashes;
        double targetCenter = this.targetCenter;
        float flashLightPercent = this.flashLightPercent;
        StringBuilder sb = new StringBuilder();
        sb.append("TtlMetadata(preflashes=");
        sb.append(list);
        sb.append(", targetCenter=");
        sb.append(targetCenter);
        sb.append(", flashLightPercent=");
        sb.append(flashLightPercent);
        sb.append(")");
        return sb.toString();
    }
}
