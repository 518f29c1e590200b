/*
 * Immutable pair of head id and energy, compared field by field. hashCode is 31 × headId +
 * mxEnergy, so headId 3 with mxEnergy 100 gives 193.
 */
package device.messages;

/**
 * Reply to MxEnergyV2Request2: the energy of one head. Two instances are equal when both fields
 * match.
 */
public final class MxEnergyV2Response extends DeviceMessage {

    public final int headId;
    public final int mxEnergy;

    public MxEnergyV2Response(int headId, int mxEnergy) {
        this.headId = headId;
        this.mxEnergy = mxEnergy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MxEnergyV2Response)) return false;
        MxEnergyV2Response other = (MxEnergyV2Response) o;
        return headId == other.headId && mxEnergy == other.mxEnergy;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(headId) * 31 + Integer.hashCode(mxEnergy);
    }

    @Override
    public String toString() {
        // The text starts with "MxEnergyV2" rather than the class name, so a log search for the
        // full class name will not find it.
        return "MxEnergyV2(headId=" + headId + ", mxEnergy=" + mxEnergy + ")";
    }
}
