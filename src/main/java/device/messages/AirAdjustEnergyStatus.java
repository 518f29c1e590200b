/*
 * Immutable incoming status message carrying a current and a target energy for each of six groups,
 * A to F, plus an all-groups current and target pair. Equality, hash and text all read the same
 * fourteen fields in declaration order. Any added field must go into the constructor, equals,
 * hashCode and toString together, or equal messages could hash differently or print incompletely.
 */
package device.messages;

public final class AirAdjustEnergyStatus extends DeviceMessage {



    /**
     * Each group contributes two consecutive fields, current then target, and this pairing repeats
     * unchanged through the constructor, equals, hashCode and toString.
     */
    public final int groupACurrentEnergy;
    public final int groupATargetEnergy;
    public final int groupBCurrentEnergy;
    public final int groupBTargetEnergy;
    public final int groupCCurrentEnergy;
    public final int groupCTargetEnergy;
    public final int groupDCurrentEnergy;
    public final int groupDTargetEnergy;
    public final int groupECurrentEnergy;
    public final int groupETargetEnergy;
    public final int groupFCurrentEnergy;
    public final int groupFTargetEnergy;
    /**
     * The all-groups pair is stored as reported. Nothing here derives it from, or checks it
     * against, the per-group values.
     */
    public final int allGroupsCurrentEnergy;
    public final int allGroupsTargetEnergy;

    /**
     * All fourteen arguments are plain ints in field order. Swapping two of them still compiles,
     * so callers must keep the group and current/target order exactly.
     */
    public AirAdjustEnergyStatus(int groupACurrentEnergy, int groupATargetEnergy, int groupBCurrentEnergy, int groupBTargetEnergy, int groupCCurrentEnergy, int groupCTargetEnergy, int groupDCurrentEnergy, int groupDTargetEnergy, int groupECurrentEnergy, int groupETargetEnergy, int groupFCurrentEnergy, int groupFTargetEnergy, int allGroupsCurrentEnergy, int allGroupsTargetEnergy) {
        this.groupACurrentEnergy = groupACurrentEnergy;
        this.groupATargetEnergy = groupATargetEnergy;
        this.groupBCurrentEnergy = groupBCurrentEnergy;
        this.groupBTargetEnergy = groupBTargetEnergy;
        this.groupCCurrentEnergy = groupCCurrentEnergy;
        this.groupCTargetEnergy = groupCTargetEnergy;
        this.groupDCurrentEnergy = groupDCurrentEnergy;
        this.groupDTargetEnergy = groupDTargetEnergy;
        this.groupECurrentEnergy = groupECurrentEnergy;
        this.groupETargetEnergy = groupETargetEnergy;
        this.groupFCurrentEnergy = groupFCurrentEnergy;
        this.groupFTargetEnergy = groupFTargetEnergy;
        this.allGroupsCurrentEnergy = allGroupsCurrentEnergy;
        this.allGroupsTargetEnergy = allGroupsTargetEnergy;
    }


        @Override
    public int hashCode() {
        // The first field seeds the hash multiplied by 31. With groupACurrentEnergy 2, the seed is
        // 62 before any other field is folded in.
        int result = Integer.hashCode(groupACurrentEnergy) * 31;
        // Each middle field passes its value, the running result and the multiplier 31 to
        // DeviceUtils.hashCombineInt, in the same order equals checks them.
        result = DeviceUtils.hashCombineInt(groupATargetEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(groupBCurrentEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(groupBTargetEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(groupCCurrentEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(groupCTargetEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(groupDCurrentEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(groupDTargetEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(groupECurrentEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(groupETargetEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(groupFCurrentEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(groupFTargetEnergy, result, 31);
        result = DeviceUtils.hashCombineInt(allGroupsCurrentEnergy, result, 31);
        // The last field is added without a further multiply. This matches the pattern
        // NormalEnergyRange uses for its final field.
        return Integer.hashCode(allGroupsTargetEnergy) + result;
    }

    @Override
    public String toString() {
        // Prints every field name and value in declaration order, so log lines show which group
        // each number belongs to.
        return "AirAdjustEnergyStatus(groupACurrentEnergy=" + groupACurrentEnergy + ", groupATargetEnergy=" + groupATargetEnergy + ", groupBCurrentEnergy=" + groupBCurrentEnergy + ", groupBTargetEnergy=" + groupBTargetEnergy + ", groupCCurrentEnergy=" + groupCCurrentEnergy + ", groupCTargetEnergy=" + groupCTargetEnergy + ", groupDCurrentEnergy=" + groupDCurrentEnergy + ", groupDTargetEnergy=" + groupDTargetEnergy + ", groupECurrentEnergy=" + groupECurrentEnergy + ", groupETargetEnergy=" + groupETargetEnergy + ", groupFCurrentEnergy=" + groupFCurrentEnergy + ", groupFTargetEnergy=" + groupFTargetEnergy + ", allGroupsCurrentEnergy=" + allGroupsCurrentEnergy + ", allGroupsTargetEnergy=" + allGroupsTargetEnergy + ")";
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AirAdjustEnergyStatus)) return false;
        AirAdjustEnergyStatus other = (AirAdjustEnergyStatus) o;
        // Compares fields one by one and returns false at the first mismatch. All fourteen must
        // match for the messages to be equal.
        if (groupACurrentEnergy != other.groupACurrentEnergy) return false;
        if (groupATargetEnergy != other.groupATargetEnergy) return false;
        if (groupBCurrentEnergy != other.groupBCurrentEnergy) return false;
        if (groupBTargetEnergy != other.groupBTargetEnergy) return false;
        if (groupCCurrentEnergy != other.groupCCurrentEnergy) return false;
        if (groupCTargetEnergy != other.groupCTargetEnergy) return false;
        if (groupDCurrentEnergy != other.groupDCurrentEnergy) return false;
        if (groupDTargetEnergy != other.groupDTargetEnergy) return false;
        if (groupECurrentEnergy != other.groupECurrentEnergy) return false;
        if (groupETargetEnergy != other.groupETargetEnergy) return false;
        if (groupFCurrentEnergy != other.groupFCurrentEnergy) return false;
        if (groupFTargetEnergy != other.groupFTargetEnergy) return false;
        if (allGroupsCurrentEnergy != other.allGroupsCurrentEnergy) return false;
        if (allGroupsTargetEnergy != other.allGroupsTargetEnergy) return false;
        return true;
    }
}
