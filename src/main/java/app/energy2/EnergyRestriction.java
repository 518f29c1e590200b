/*
 * Restriction variant with an end energy, which RestrictionBuilder turns into a step through the
 * converter's energyStep.
 */
package app.energy2;

import energy.EnergyValue;

import timing.Duration;

public final class EnergyRestriction extends Restriction {

   public final EnergyValue endEnergy;

   public EnergyRestriction(EnergyValue startEnergy, EnergyValue endEnergy, Duration duration) {
      super(startEnergy, duration);
      this.endEnergy = endEnergy;
   }
}
