/*
 * Immutable TTL mode named "TTL_CAMERA_PRIORITY" with a required ISO, a required shutter speed and
 * the TTL data that getTtl returns. Unlike the balanced and flash-priority modes, iso is a
 * primitive int and shutterSpeed is checked for null.
 */
package camera.capture2;

import checks.Preconditions;
import text.Strings;
import timing.Duration;

public final class CameraPriority extends TtlMode {
    public final int iso;
    public final Duration shutterSpeed;
    public final TtlInfo ttl;

    public final boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof CameraPriority) ? false : iso != ((CameraPriority)obj).iso ? false : !Preconditions.areEqual(shutterSpeed, ((CameraPriority)obj).shutterSpeed) ? false : !Preconditions.areEqual(ttl, ((CameraPriority)obj).ttl) ? false : true;
    }

    public final int hashCode() {
        // Starts from the ISO times 31, folds shutterSpeed in through Strings.hashCombine, then
        // adds the TTL hash; for example, iso 100 starts the chain at 3100.
        int result = Integer.hashCode(iso) * 31;
        result = Strings.hashCombine(shutterSpeed, result, 31);
        result += ttl.hashCode();
        return result;
    }

    public final String toString() {
        return (new StringBuilder("CameraPriority(iso=")).append(iso).append(", shutterSpeed=").append(shutterSpeed).append(", ttl=").append(ttl).append(')').toString();
    }

    public CameraPriority(int iso, Duration shutterSpeed, TtlInfo ttl) {
        super("TTL_CAMERA_PRIORITY");
        Preconditions.checkNotNull(shutterSpeed, "shutterSpeed");
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
        this.ttl = ttl;
    }

    @Override
    public final TtlInfo getTtl() {
        return ttl;
    }
}
