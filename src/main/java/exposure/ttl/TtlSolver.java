/*
 * Holds shared TTL ranges and an entry point that scales a target value by noise and sensitivity,
 * then hands the solving to the input's energy solver. The solver receives the shutter and ISO
 * ranges and three conversion functions.
 */
package exposure.ttl;

import app.capture.dispatch.DispatchArgument;
import collections.CollectionUtils;

import flash.ttl.TtlInput;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import config.ConfigSelector;

import rg.SolveResult;

import kotlin.ranges.IntRange;

import w0.CalibrationResultHolder;
import kotlin.ranges.ClosedRange;

public abstract class TtlSolver {

  /**
   * Kotlin IntRange is inclusive, so this covers 0 through 400.
   */
  public static final IntRange ISO_RANGE = new IntRange(0, 400);

  public static final ClosedRange ENERGY_STEPS = (ClosedRange)
      CollectionUtils.toRange(ConfigSelector.intSteps(0, 4),
          ConfigSelector.doubleSteps(0.1, 4));

  /**
   * Solves a flash exposure for the target value {@code 2^noise * target / sensitivity}.
   */
  public static final SolveResult solve(double target, double sensitivity,
      final TtlInput ttlInput, ClosedRange desiredShutterRange, ClosedRange desiredIsoRange,
      Function1 shutterToEnergy,
      Function2 energyToShutter,
      Function2 energyToIso,
      double noise) {
    // Example: noise 1, target 10, sensitivity 5 gives 2 times 10 over 5 = 4. Noise 0 leaves
    // target over sensitivity, and sensitivity 0 yields an infinite value.
    double targetValue = Math.pow(2.0, noise) * target / sensitivity;
    CalibrationResultHolder calibration = new CalibrationResultHolder(targetValue, 3);
    // The conversion functions are passed through unchanged, and the scaled target reaches the
    // solver only through the CalibrationResultHolder.
    return ttlInput.energySolver.solve(new DispatchArgument(1), desiredShutterRange,
        desiredIsoRange, calibration, shutterToEnergy, energyToShutter, energyToIso);
  }
}
