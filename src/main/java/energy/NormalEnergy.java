/*
 * Immutable value pairing an integer energy with a Duration offset; equality, hashing and text
 * form use only these two fields, so two instances with the same energy and an equal offset act as
 * one key in hash collections.
 */
package energy;

import checks.Preconditions;

import timing.Duration;

public final class NormalEnergy extends EnergyModel {

    public final int energy;
    public final Duration offset;

    public NormalEnergy(int energy, Duration offset) {
        // Offset must be non-null because hashCode calls offset.hashCode() without a guard.
        Preconditions.checkNotNull(offset, "offset");


        this.energy = energy;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NormalEnergy)) {
            return false;
        }

        NormalEnergy otherNormalEnergy = (NormalEnergy) other;

        if (energy != otherNormalEnergy.energy) {
            return false;
        }

        if (!Preconditions.areEqual(offset, otherNormalEnergy.offset)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(energy);
        result = result * 31 + offset.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        return "Normal(energy=" + energy + ", offset=" + offset + ")";
    }
}
