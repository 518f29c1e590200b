/*
 * Builds a text report of a camera-priority TTL result. It shows the rounded scale, the camera
 * exposure, the desired energy with its mapped range, the resulting energy and the expected target
 * value.
 */
package exposure.ttl;

import kotlin.ranges.ClosedRange;

import energy.AbsoluteEnergy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import timing.Duration;

import quavatia.Exposure;

import kotlin.text.StringsKt;

import config.ConfigSelector;

import app.capture.controls.LambdaFunction;
import kotlin.ranges.ClosedRange;

public final class CameraPriorityResult extends Lambda implements Function0 {
  public final double effect;
  public final double target;
  public final AbsoluteEnergy energy;
  public final double scale;
  public final Exposure exposure;
  public final ClosedRange energyRange;
  public final AbsoluteEnergy shift;

  public CameraPriorityResult(double effect, double target, AbsoluteEnergy energy,
      double scale, Exposure exposure, ClosedRange energyRange, AbsoluteEnergy shift) {
    super(0);
    this.effect = effect;
    this.target = target;
    this.energy = energy;
    this.scale = scale;
    this.exposure = exposure;
    this.energyRange = energyRange;
    this.shift = shift;
  }

  @Override public final Object invoke() {
    double ambientLight = effect;
    // The expected value is target times desired energy plus the ambient term taken from effect.
    // For example, target 2, energy 0.5 and effect 3 give 4.0, rounded to two places below.
    double expectedValue = target * energy.value + ambientLight;

    // This local shadows the field, so the report's "target" label shows scale rounded to two
    // places, not the target field.
    double target = ConfigSelector.round(this.scale, 2);
    int iso = exposure.iso;
    Duration shutter = exposure.shutterSpeed;
    double energy = ConfigSelector.round(this.energy.value, 3);
    // The energy range is converted element by element with LambdaFunction.RANGE_MAPPER before
    // printing.
    ClosedRange range = ConfigSelector.mapRange(energyRange, LambdaFunction.RANGE_MAPPER);
    // shift, rounded to three places, is reported as the resulting absolute energy, while energy
    // above is reported as the desired one.
    double energyAbsolute = ConfigSelector.round(this.shift.value, 3);
    expectedValue = ConfigSelector.round(expectedValue, 2);
    return StringsKt.trimIndent("\n            Camera-Priority TTL (target = " + target + " exposure = ("
        + iso + "; " + shutter + ")\n            Desired energy (absolute) " + energy + ", energy range "
        + range + "\n            Result energy (absolute) " + energyAbsolute + "\n            "
        + "Expected target value " + expectedValue + "\n            ");
  }
}
