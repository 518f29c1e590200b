/*
 * Immutable value whose equality and hash cover the preflash list and the float percentage;
 * neither field is checked.
 */
package camera.capture2;

import checks.Preconditions;
import java.util.List;

/**
 * TTL data: the quavatia list and the chosen flash light percentage.
 */
public final class TtlInfo {
    public final List preflashes;
    public final float flashLightPercent;

    public final boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof TtlInfo) ? false : !Preconditions.areEqual(preflashes, ((TtlInfo)obj).preflashes) ? false : !Preconditions.areEqual(flashLightPercent, ((TtlInfo)obj).flashLightPercent) ? false : true;
    }

    public final int hashCode() {
        // List hash times 31 plus Float.hashCode, so hashing needs a non-null preflashes; an empty
        // list hashes to 1, giving 31 plus the percentage hash.
        return preflashes.hashCode() * 0x1f + Float.hashCode(flashLightPercent);
    }

    public final String toString() {
        return (new StringBuilder("TtlInfo(preflashes=")).append(preflashes).append(", flashLightPercent=").append(flashLightPercent).append(')').toString();
    }

    public TtlInfo(List preflashes, float flashLightPercent) {
        this.preflashes = preflashes;
        this.flashLightPercent = flashLightPercent;
    }
}
