/*
 * Converts between shutter, ISO and absolute flash energy with a linear light model. The variant
 * chosen at construction decides which direction invoke takes: ISO from energy, or energy from
 * ISO. The constructor's noise argument is stored as scale.
 */
package exposure.ttl;

import energy.AbsoluteEnergy;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import timing.Duration;

import app.prefs.MathUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SolverFunction extends Lambda implements Function2 {
  /**
   * Variants 0 and 2 make invoke return energyFor, and 1 or any other value make it return isoFor.
   */
  public final int parameterCount;
  public final double target;
  public final double sensitivity;
  public final double scale;

  public SolverFunction(double target, double sensitivity, double noise, int variant) {
    super(2);
    this.parameterCount = variant;
    this.target = target;
    this.sensitivity = sensitivity;
    this.scale = noise;
  }

  /**
   * For variant 1 the denominator simplifies to energy times target plus sensitivity times
   * seconds. So iso is scale divided by that, which swaps the roles of target and scale compared
   * with the default branch.
   */
  public final Integer isoFor(Duration shutter, AbsoluteEnergy energy) {
    switch (parameterCount) {
      case 1:
        Intrinsics.checkNotNullParameter(shutter, "shutter");
        Intrinsics.checkNotNullParameter(energy, "energy");
        return MathUtils.roundToInt(scale / ((sensitivity * ((energy.value * target
            / shutter.seconds(4)) / sensitivity + 1)) * shutter.seconds(4)));
      default:
        Intrinsics.checkNotNullParameter(shutter, "shutter");
        Intrinsics.checkNotNullParameter(energy, "energy");
        // Example: target 100, scale 2, sensitivity 10, one second, energy 20 gives 100 / (40 +
        // 10) = 2.
        return MathUtils.roundToInt(target
            / (scale * energy.value + sensitivity * shutter.seconds(4)));
    }
  }

  /**
   * Inverts the default isoFor. With iso 2 the same numbers give (50 - 10) / 2 = 20. iso 0 gives
   * an infinite energy, because target is a double.
   */
  public final AbsoluteEnergy energyFor(Duration shutter, int iso) {
    double v;
    switch (parameterCount) {
      case 0:
        Intrinsics.checkNotNullParameter(shutter, "shutter");
        v = (target / iso - sensitivity * shutter.seconds(4)) / scale;
        return new AbsoluteEnergy(v);
      default:
        Intrinsics.checkNotNullParameter(shutter, "shutter");
        v = (target / iso - sensitivity * shutter.seconds(4)) / scale;
        return new AbsoluteEnergy(v);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Casts the arguments by variant, so the wrong argument types throw ClassCastException.
    switch (parameterCount) {
      case 0:
        return energyFor((Duration) obj, ((Number) obj2).intValue());
      case 1:
        return isoFor((Duration) obj, (AbsoluteEnergy) obj2);
      case 2:
        return energyFor((Duration) obj, ((Number) obj2).intValue());
      default:
        return isoFor((Duration) obj, (AbsoluteEnergy) obj2);
    }
  }
}
