/*
 * Immutable TTL mode named "TTL_BALANCED" that carries an optional ISO, an optional shutter speed
 * and the TTL data that getTtl returns. Equality and hashing cover all three fields.
 */
package camera.capture2;

import checks.Preconditions;
import timing.Duration;

public final class BalancedTtl extends TtlMode {
    public final Integer iso;
    public final Duration shutterSpeed;
    public final TtlInfo ttl;

    public final boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof BalancedTtl) ? false : !Preconditions.areEqual(iso, ((BalancedTtl)obj).iso) ? false : !Preconditions.areEqual(shutterSpeed, ((BalancedTtl)obj).shutterSpeed) ? false : !Preconditions.areEqual(ttl, ((BalancedTtl)obj).ttl) ? false : true;
    }

    public final int hashCode() {
        // The hash nests a multiply by 31 between fields in declaration order, and a null iso or
        // shutterSpeed counts as 0, so Balanced(null, null, t) hashes to t.hashCode().
        return ((iso == null ? 0 : iso.hashCode()) * 0x1f + (shutterSpeed == null ? 0 : shutterSpeed.hashCode())) * 0x1f + ttl.hashCode();
    }

    public final String toString() {
        return (new StringBuilder("Balanced(iso=")).append(iso).append(", shutterSpeed=").append(shutterSpeed).append(", ttl=").append(ttl).append(')').toString();
    }

    public BalancedTtl(Integer iso, Duration shutterSpeed, TtlInfo ttlInfo) {
        super("TTL_BALANCED");
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
        ttl = ttlInfo;
    }

    @Override
    public final TtlInfo getTtl() {
        return ttl;
    }
}
