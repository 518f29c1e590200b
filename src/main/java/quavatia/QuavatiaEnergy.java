/*
 * Immutable pair of a total energy and a list of flash energies, with equality, hashing and text
 * built from both.
 */
package quavatia;

import checks.Preconditions;
import energy.AbsoluteEnergy;

import java.util.List;

public final class QuavatiaEnergy {
    public final AbsoluteEnergy totalEnergy;
    public final List flashEnergies;

    /**
     * Neither argument is checked for null, and the list reference is stored as given, so later
     * changes to that list show up here.
     */
    public QuavatiaEnergy(AbsoluteEnergy totalEnergy, List flashEnergies) {
        this.totalEnergy = totalEnergy;
        this.flashEnergies = flashEnergies;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuavatiaEnergy)) return false;

        QuavatiaEnergy that = (QuavatiaEnergy) other;

        if (!Preconditions.equal(this.totalEnergy, that.totalEnergy)) return false;
        if (!Preconditions.equal(this.flashEnergies, that.flashEnergies)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields directly, so a null field makes this throw
        // NullPointerException.
        int code = this.totalEnergy.hashCode();
        code = code * 31 + this.flashEnergies.hashCode();
        return code;
    }

    @Override
    public final String toString() {
        return "QuavatiaEnergy(totalEnergy=" + this.totalEnergy + ", flashEnergies=" + this.flashEnergies + ")";
    }
}
