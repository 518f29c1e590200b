/*
 * Immutable incoming message that pairs an energy group with an integer energy target, and derives
 * equality, hash and text from those two fields.
 */
package device.messages;

public final class AirAdjustEnergy extends DeviceMessage {



    public final device.messages.EnergyGroup group;
    public final int energyTarget;

    public AirAdjustEnergy(EnergyGroup group, int energyTarget) {
        this.group = group;
        this.energyTarget = energyTarget;
    }


        @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AirAdjustEnergy)) return false;
        AirAdjustEnergy other = (AirAdjustEnergy) o;
        // Groups are compared by reference, so two messages match only when they hold the same
        // group instance or both hold null.
        if (group != other.group) return false;
        if (energyTarget != other.energyTarget) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null group hashes as 0, so a null group with target 5 gives 0 * 31 + 5 = 5.
        int result = group == null ? 0 : group.hashCode();
        result = result * 31 + Integer.hashCode(energyTarget);
        return result;
    }

    @Override
    public String toString() {
        return "AirAdjustEnergy(group=" + group + ", energyTarget=" + energyTarget + ")";
    }
}
