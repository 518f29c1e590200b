/*
 * Value object combining a flash head's flash types, normal energy range and HSS capability, with
 * a copy helper, value equality and a readable toString. The no-argument constructor gives the
 * empty starting state: an empty list, no range and capability 0. MessageHandler's factory objects
 * build that empty state and pass it, together with a message handler, to
 * StateUpdates.updateEntry.
 */
package app.flash;

import checks.Checks;

import kotlin.collections.EmptyList;

import device.messages.HssMode;

import kotlin.ranges.ClosedRange;

import calibration.CalibrationPhase;

import java.util.List;
import java.util.Objects;

public final class FlashHeadAggregatedInfo {
    public final List flashTypes;
    public final ClosedRange normalEnergyRange;
    /**
     * A value of 0 means no capability is set; hashCode handles it separately for that reason.
     */
    public final int hssCapability;

    public FlashHeadAggregatedInfo(List list, ClosedRange normalEnergyRange, int hssCapability) {
        this.flashTypes = list;
        this.normalEnergyRange = normalEnergyRange;
        this.hssCapability = hssCapability;
    }

    public FlashHeadAggregatedInfo() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.flashTypes = emptyList;
        this.normalEnergyRange = null;
        this.hssCapability = 0;
    }

    // bits of mask select which values are taken from info instead of the arguments
    public static FlashHeadAggregatedInfo copy(FlashHeadAggregatedInfo info, List list, ClosedRange normalEnergyRange, int hssCapability, int mask) {
        // For example, mask 5 takes flashTypes and hssCapability from info and keeps the given
        // normalEnergyRange; mask 0 uses all three arguments.
        if ((mask & 1) != 0) {
            list = info.flashTypes;
        }
        if ((mask & 2) != 0) {
            normalEnergyRange = info.normalEnergyRange;
        }
        if ((mask & 4) != 0) {
            hssCapability = info.hssCapability;
        }
        Objects.requireNonNull(info);
        // This check runs after the mask is applied, so it checks the list that will actually be
        // stored.
        Checks.checkParameter(list, "flashTypes");
        return new FlashHeadAggregatedInfo(list, normalEnergyRange, hssCapability);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlashHeadAggregatedInfo)) {
            return false;
        }
        FlashHeadAggregatedInfo other = (FlashHeadAggregatedInfo) obj;
        if (!Checks.areEqual(this.flashTypes, other.flashTypes)) {
            return false;
        }
        if (!Checks.areEqual(this.normalEnergyRange, other.normalEnergyRange)) {
            return false;
        }
        return this.hssCapability == other.hssCapability;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.flashTypes.hashCode() * 31;
        ClosedRange energyRange = this.normalEnergyRange;
        int hashCode2 = (hashCode + (energyRange == null ? 0 : energyRange.hashCode())) * 31;
        int capability = this.hssCapability;
        // hssCapability goes through CalibrationPhase.ordinal only when it is non-zero, so the
        // empty state adds 0 here, just as the null range does above.
        return hashCode2 + (capability != 0 ? CalibrationPhase.ordinal(capability) : 0);
    }

    @Override
    public final String toString() {
        List list = this.flashTypes;
        ClosedRange energyRange = this.normalEnergyRange;
        int capability = this.hssCapability;
        return "FlashHeadAggregatedInfo(flashTypes=" + list + ", normalEnergyRange=" + energyRange + ", hssCapability=" + capability + ")";
    }
}
