/*
 * Restriction variant that keeps an end energy beside the inherited start energy and duration, and
 * passes the duration to a parameter check.
 */
package app.energy2;

import checks.Preconditions;

import energy.EnergyValue;

import timing.Duration;

public final class DurationRestriction extends Restriction {

   public final EnergyValue endEnergy;

   public DurationRestriction(EnergyValue startEnergy, EnergyValue endEnergy, Duration duration) {
      super(startEnergy, duration);
      Preconditions.checkParameter(duration, "duration");
      this.endEnergy = endEnergy;
   }
}
