/*
 * Implementations give the temperature limits and a range for each energy type and restriction.
 * The two static helpers pass their arguments to Kotlin's rangeTo and to EnergyIndex.of.
 */
package packets;

import app.collections.ComparableList;
import app.energy2.Restriction;

import energy.AbsoluteEnergy;
import energy.EnergyType;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

import levels.EnergyIndex;

/**
 * The colour temperature limits of a flash channel's energy bands, with the range helpers that the
 * bands use.
 */
public interface PacketFactory {

    /**
     * @return the colour temperatures the channel can take.
     */
    ComparableList getLimits();

    /**
     * @return the colour temperatures allowed for the given energy type and restriction.
     */
    ClosedRange temperatureRange(EnergyType level, Restriction restriction);

    /**
     * The closed range from start to end (Kotlin's rangeTo).
     */
    static ClosedRange rangeOf(Comparable start, Comparable end) {
        // A start greater than end gives an empty range, as with Kotlin's rangeTo.
        return RangesKt.rangeTo(start, end);
    }

    /**
     * Where energy lies in a range ending at top.
     */
    static EnergyIndex indexOf(AbsoluteEnergy energy, AbsoluteEnergy top) {
        // Arguments are passed in the same order, energy then top.
        return EnergyIndex.of(energy, top);
    }
}
