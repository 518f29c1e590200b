/*
 * Immutable TTL mode named "SMART" that holds contrast and warmth effect values plus the TTL data
 * that getTtl returns. No argument is checked, but hashCode reads all three fields directly, so
 * hashing needs them non-null.
 */
package camera.capture2;

import checks.Preconditions;

public final class SmartMode extends TtlMode {
    public final Effect smartContrastEffect;
    public final Effect smartWarmthEffect;
    public final TtlInfo ttl;

    public final boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof SmartMode) ? false : !Preconditions.areEqual(smartContrastEffect, ((SmartMode)obj).smartContrastEffect) ? false : !Preconditions.areEqual(smartWarmthEffect, ((SmartMode)obj).smartWarmthEffect) ? false : !Preconditions.areEqual(ttl, ((SmartMode)obj).ttl) ? false : true;
    }

    public final int hashCode() {
        return (smartContrastEffect.hashCode() * 31 + smartWarmthEffect.hashCode()) * 31 + ttl.hashCode();
    }

    public final String toString() {
        return (new StringBuilder("Smart(smartContrastEffect=")).append(smartContrastEffect).append(", smartWarmthEffect=").append(smartWarmthEffect).append(", ttl=").append(ttl).append(')').toString();
    }

    /**
     * The first effect becomes the contrast effect and the second the warmth effect, so swapping
     * the arguments produces an unequal mode.
     */
    public SmartMode(Effect effect, Effect effect2, TtlInfo ttlInfo) {
        super("SMART");
        smartContrastEffect = effect;
        smartWarmthEffect = effect2;
        ttl = ttlInfo;
    }

    @Override
    public final TtlInfo getTtl() {
        return ttl;
    }
}
