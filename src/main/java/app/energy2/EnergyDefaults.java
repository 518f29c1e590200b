/*
 * Shared default energy range that runs from 0.0 to -1.0, so its end lies below its start.
 */
package app.energy2;

import energy.AbsoluteEnergy;

import kotlin.ranges.ClosedRange;

import collections.CollectionUtils;

public abstract class EnergyDefaults {

   public static final ClosedRange DEFAULT_RANGE = CollectionUtils.rangeTo(new AbsoluteEnergy(0.0), new AbsoluteEnergy(-1.0));
}
