package camera.capture3;

import java.util.List;

import device.messages.DeviceUtils;

/**
 * TTL data for a capture; preflashes is not null-checked here but hashCode needs it non-null.
 */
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
        // Preflashes are hashed first, then targetCenter and flashLightPercent, all three matching
        // equals.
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
        if (!xf.b_2.j((Object) this.preflashes, (Object) ttlMetadata.preflashes) || !xf.b_2.j(this.targetCenter, ttlMetadata.targetCenter) || !xf.b_2.j(this.flashLightPercent, ttlMetadata.flashLightPercent)) {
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
