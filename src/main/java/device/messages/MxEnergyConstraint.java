/*
 * Value message giving a head id with its minimum and maximum energy. All three ints take part in
 * equality, hashing and toString.
 */
package device.messages;

import text.Strings;

public final class MxEnergyConstraint extends DeviceMessage {
    public final int headId;
    public final int minEnergy;
    public final int maxEnergy;

    public MxEnergyConstraint(int i, int i2, int i3) {
        this.headId = i;
        this.minEnergy = i2;
        this.maxEnergy = i3;
    }

    public String toString() {
        int i = this.headId;
        int i2 = this.minEnergy;
        int i3 = this.maxEnergy;
        // The helpers receive labels and values in output order: head id and min energy with their
        // labels first, then max energy and the closing parenthesis.
        return Strings.appendIntAndClose(Strings.builderWithTwoInts("MxEnergyConstraint(headId=", i, ", minEnergy=", i2, ", maxEnergy="), i3, ")");
    }

    @Override 
    public int hashCode() {
        // maxEnergy is added last; headId is multiplied by 31 before DeviceUtils.hashCombineInt
        // mixes in minEnergy with factor 31.
        return Integer.hashCode(this.maxEnergy)
                + DeviceUtils.hashCombineInt(this.minEnergy, Integer.hashCode(this.headId) * 31, 31);
    }

    @Override 
    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof MxEnergyConstraint
                && this.headId == ((MxEnergyConstraint)obj).headId
                && this.minEnergy == ((MxEnergyConstraint)obj).minEnergy
                && this.maxEnergy == ((MxEnergyConstraint)obj).maxEnergy;
    }
}
