/*
 * An immutable pair: the constructor passes each argument with its name to Checks.checkParameter
 * before storing it, and neither field changes afterwards.
 */
package filters;

import checks.Checks;

import kotlin.ranges.ClosedRange;

import timing.Duration;

/**
 * One row of a flash head's HSS table: a flash duration and the energy range allowed at it.
 */
public final class FilterEntry {
    public final Duration duration;
    public final ClosedRange energyRange;

    public FilterEntry(Duration duration, ClosedRange energyRange) {
        Checks.checkParameter(duration, "duration");
        Checks.checkParameter(energyRange, "energyRange");
        this.duration = duration;
        this.energyRange = energyRange;
    }
}
