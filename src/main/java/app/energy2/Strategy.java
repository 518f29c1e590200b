/*
 * Energy policy that reports its level and allowed energy range for a calculator, and creates the
 * Restriction that EnergyBands passes to RestrictionPlanner.
 */
package app.energy2;

import energy.AbsoluteEnergy;
import energy.EnergyCalculator;
import energy.EnergyType;

import kotlin.ranges.ClosedRange;

import timing.Duration;

public abstract class Strategy {

   public abstract Restriction createRestriction(AbsoluteEnergy absoluteEnergy, EnergyCalculator energyCalculator);

   public abstract Duration getDuration();

   public abstract EnergyType getLevel();

   public abstract ClosedRange getAllowedEnergy(EnergyCalculator energyCalculator);
}
