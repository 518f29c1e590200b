/*
 * Base restriction that stores a start energy and a duration, both final and set once.
 */
package app.energy2;

import energy.EnergyValue;

import timing.Duration;

public abstract class Restriction {

   public final Duration duration;
   public final EnergyValue energy;

   public Restriction(EnergyValue energy, Duration duration) {
      this.energy = energy;
      this.duration = duration;
   }
}
