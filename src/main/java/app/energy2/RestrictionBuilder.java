/*
 * Turns a chosen strategy, restriction and temperature into the energy model kept in state. It
 * also keeps the mode, the start energy, the temperature and an index of the requested energy
 * against the end of the sample range. The model type depends on the restriction class and on the
 * ordinal of the strategy level. EnergyRestriction values are stepped with energyStep and
 * DurationRestriction values with durationStep. Ordinal 1 scales the duration with
 * calculator.multiply, while ordinal 0 uses calculator.add.
 */
package app.energy2;

import kotlin.NoWhenBranchMatchedException;

import conversion.ValueConverter;

import dispatch.EnergyValueConverter;

import energy.AbsoluteEnergy;
import energy.EnergyCalculator;
import energy.EnergyModel;
import energy.EnergyType;
import energy.HssEnergy;
import energy.HssIntensity;
import energy.NormalEnergy;

import levels.EnergyIndex;
import energy.EnergyValue;
import kotlin.ranges.ClosedRange;

import packets.PacketFactory;

import temperature.Kelvin;

import text.Strings;

import timing.Duration;

public final class RestrictionBuilder {

   public final EnergyValue energy;
   public final EnergyType mode;
   public final EnergyIndex range;
   public final Kelvin temperature;
   public final EnergyModel state;

   public RestrictionBuilder(Strategy strategy, AbsoluteEnergy absoluteEnergy, ClosedRange sampleIndex, Restriction restriction, Kelvin kelvin, EnergyBands bands, EnergyCalculator calculator) {
      this.mode = strategy.getLevel();
      // The end of sampleIndex must be an AbsoluteEnergy, because it is cast before it is indexed
      // against the requested energy.
      this.range = (EnergyIndex)PacketFactory.indexOf(absoluteEnergy, (AbsoluteEnergy)sampleIndex.getEndInclusive());
      this.energy = restriction.energy;
      this.temperature = kelvin;
      EnergyModel model;
      if (restriction instanceof EnergyRestriction) {
         int level = strategy.getLevel().ordinal();
         if (level != 0) {
            if (level != 1) {
               // Ordinals other than 0 and 1 throw NoWhenBranchMatchedException, here and in the
               // duration branch below.
               throw new NoWhenBranchMatchedException();
            }

            // bands.converter must be an EnergyValueConverter here and in every branch below, or
            // the cast throws ClassCastException.
            ValueConverter converter = bands.converter;
            EnergyValue endEnergy = ((EnergyRestriction)restriction).endEnergy;
            int step = ((EnergyValueConverter)converter).energyStep(endEnergy);
            Duration duration = restriction.duration;
            Duration scaled = calculator.multiply(restriction.duration);
            model = (EnergyModel)(new HssIntensity(step, duration, kelvin, scaled));
         } else if (bands.enabled) {
            ValueConverter converter = bands.converter;
            EnergyValue endEnergy = ((EnergyRestriction)restriction).endEnergy;
            int step = ((EnergyValueConverter)converter).energyStep(endEnergy);
            Duration duration = restriction.duration;
            Duration scaled = calculator.add(restriction.duration);
            model = (EnergyModel)(new HssEnergy(step, duration, kelvin, scaled));
         } else {
            ValueConverter converter = bands.converter;
            EnergyValue endEnergy = ((EnergyRestriction)restriction).endEnergy;
            int step = ((EnergyValueConverter)converter).energyStep(endEnergy);
            Duration duration = restriction.duration;
            Duration scaled = calculator.add(restriction.duration);
            model = (EnergyModel)(new HssIntensity(step, duration, kelvin, scaled));
         }
      } else {
         // Any Restriction subclass other than these two throws NoWhenBranchMatchedException, so a
         // new subclass needs its own branch here.
         if (!(restriction instanceof DurationRestriction)) {
            throw new NoWhenBranchMatchedException();
         }

         int level = strategy.getLevel().ordinal();
         if (level == 0) {
            ValueConverter converter = bands.converter;
            EnergyValue endEnergy = ((DurationRestriction)restriction).endEnergy;
            int step = ((EnergyValueConverter)converter).durationStep(endEnergy);
            Duration scaled = calculator.add(restriction.duration);
            model = (EnergyModel)(new HssEnergy(step, restriction.duration, kelvin, scaled));
         } else {
            if (level != 1) {
               throw new NoWhenBranchMatchedException();
            }

            ValueConverter converter = bands.converter;
            EnergyValue endEnergy = ((DurationRestriction)restriction).endEnergy;
            int step = ((EnergyValueConverter)converter).durationStep(endEnergy);
            Duration scaled = calculator.multiply(restriction.duration);
            // Unlike the other models, NormalEnergy gets only the step and the scaled duration,
            // without the raw duration or the temperature.
            model = (EnergyModel)(new NormalEnergy(step, scaled));
         }
      }

      this.state = model;
   }
}
