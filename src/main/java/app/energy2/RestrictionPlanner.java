/*
 * Holds the strategy, restriction, energy, merged range and calculator chosen by
 * EnergyBands.createPlanner until a temperature is known. plan then adjusts that temperature and
 * hands everything to a new RestrictionBuilder.
 */
package app.energy2;

import checks.Preconditions;

import energy.AbsoluteEnergy;
import energy.EnergyCalculator;

import kotlin.ranges.ClosedRange;

import temperature.Kelvin;

import collections.CollectionUtils;

public final class RestrictionPlanner {

   public final EnergyBands config;
   public final AbsoluteEnergy energy;
   public final Restriction restriction;
   public final EnergyCalculator restrictions;
   public final ClosedRange rangeProvider;
   public final Strategy strategy;

   public RestrictionPlanner(EnergyBands config, Strategy strategy, Restriction restriction, AbsoluteEnergy energy, ClosedRange rangeProvider, EnergyCalculator restrictions) {
      this.config = config;
      this.strategy = strategy;
      this.restriction = restriction;
      this.energy = energy;
      this.rangeProvider = rangeProvider;
      this.restrictions = restrictions;
   }

   public final RestrictionBuilder plan(Kelvin temperature) {
      Preconditions.checkParameter(temperature, "temperature");
      // The builder gets the result of coerceIn against the range that the scope returns for this
      // strategy level and restriction, not the caller's raw temperature.
      temperature = (Kelvin)CollectionUtils.coerceIn(temperature, this.config.scope.temperatureRange(this.strategy.getLevel(), this.restriction));
      return new RestrictionBuilder(this.strategy, this.energy, this.rangeProvider, this.restriction, temperature, this.config, this.restrictions);
   }
}
