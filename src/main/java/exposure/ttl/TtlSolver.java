package exposure.ttl;

import app.capture.dispatch.DispatchArgument;
import app.collections.CollectionUtils;

import flash.ttl.TtlInput;

import kh.Function1;
import kh.Function2;

import r8.ConfigSelector;

import rg.SolveResult;

import rh.IntRange;

import w0.CalibrationResultHolder;

public abstract class TtlSolver {

  public static final IntRange ISO_RANGE = new IntRange(0, 400);

  public static final rh.e ENERGY_STEPS = (rh.e)
      CollectionUtils.toRange(ConfigSelector.intSteps(0, 4),
          ConfigSelector.doubleSteps(0.1, 4));

  /**
   * Solves a flash exposure for the target value {@code 2^noise * target / sensitivity}.
   */
  public static final SolveResult solve(double target, double sensitivity,
      final TtlInput ttlInput, rh.d_2 desiredShutterRange, rh.d_2 desiredIsoRange,
      Function1 shutterToEnergy,
      Function2 energyToShutter,
      Function2 energyToIso,
      double noise) {
    // Example: noise 1, target 10, sensitivity 2 gives 2 * 10 / 2 = 10.
    double targetValue = Math.pow(2.0, noise) * target / sensitivity;
    CalibrationResultHolder calibration = new CalibrationResultHolder(targetValue, 3);
    return ttlInput.energySolver.solve(new DispatchArgument(1), desiredShutterRange,
        desiredIsoRange, calibration, shutterToEnergy, energyToShutter, energyToIso);
  }
}
