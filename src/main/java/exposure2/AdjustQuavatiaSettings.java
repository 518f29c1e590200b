/*
 * Search decision carrying one absolute energy value, with value equality: two instances are equal
 * when their energies are equal, and the hash is the energy's own hash.
 */
package exposure2;

import energy.AbsoluteEnergy;
import kotlin.jvm.internal.Intrinsics;

public final class AdjustQuavatiaSettings extends search.SearchDecision {
    public final AbsoluteEnergy energy;

    public AdjustQuavatiaSettings(AbsoluteEnergy energy) {
        this.energy = energy;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdjustQuavatiaSettings)) {
            return false;
        }
        AdjustQuavatiaSettings that = (AdjustQuavatiaSettings) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(this.energy, that.energy)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.energy.hashCode();
    }

    public final String toString() {
        return "AdjustQuavatiaSettings(pxEnergy=" + this.energy + ")";
    }
}
