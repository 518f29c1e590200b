/*
 * Builds a multi-line text report of a balanced TTL solution. It works out an ambient-light POI
 * value and a POI value with flash added, then derives the difference from maxEnergy, the reached
 * effect as a rounded percentage, and the flash energy in stops. All inputs are captured in the
 * constructor, and the text is produced only when invoke runs.
 */
package exposure.ttl;

import collections.CollectionUtils;
import app.collections.ExposureResult;
import app.collections.ExposureValue;
import app.collections.RelativeEnergy;
import kotlin.ranges.ClosedRange;

import energy.AbsoluteEnergy;

import flash.ttl.FlashEnergyModel;
import flash.ttl.TtlInput;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import timing.Duration;

import pg.CameraConfig;

import kotlin.text.StringsKt;

import app.prefs.MathUtils;

import config.ConfigSelector;

import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.ClosedRange;

public final class BalancedTtlResult extends Lambda implements Function0 {
  public final int effect;
  public final TtlInput cameraConfig;
  public final double target;
  public final Duration shutter;
  public final double exposure;
  public final AbsoluteEnergy energy;
  public final FlashEnergyModel isoRange;
  public final ClosedRange desiredIsoRange;
  public final ClosedRange desiredShutterRange;
  public final double maxEnergy;

  public BalancedTtlResult(int effect, TtlInput cameraConfig, double target, Duration shutter,
      double exposure, AbsoluteEnergy energy, FlashEnergyModel isoRange,
      ClosedRange desiredIsoRange, ClosedRange desiredShutterRange, double maxEnergy) {
    super(0);
    this.effect = effect;
    this.cameraConfig = cameraConfig;
    this.target = target;
    this.shutter = shutter;
    this.exposure = exposure;
    this.energy = energy;
    this.isoRange = isoRange;
    this.desiredIsoRange = desiredIsoRange;
    this.desiredShutterRange = desiredShutterRange;
    this.maxEnergy = maxEnergy;
  }

  @Override public final Object invoke() {
    // poi comes from CollectionUtils.findIndex over the camera ISO range, using effect, and serves
    // as a plain multiplier in both POI values below.
    int poi = CollectionUtils.findIndex(effect, cameraConfig.cameraCharacteristics.isoRange);
    double poiFactor = poi;
    // Ambient POI is shutter stops times target times poi. For example, stops 2, target 10 and poi
    // 3 give 60.
    double poiWithAmbientLight = shutter.stops() * (target * poiFactor);
    double flashPoi = exposure * poiFactor;
    // Adds the flash share, exposure times poi times energy. With exposure 4, poi 3 and energy 0.5
    // that is 6, so 60 becomes 66.
    double poiWithTtl = flashPoi * energy.value + poiWithAmbientLight;

    // Takes the smaller of the requested energy and the energy the model solves for this shutter
    // at 1.0. Its stops, rounded, are reported as the flash energy.
    ExposureResult chosenExposure = ComparisonsKt.minOf(energy,
        (AbsoluteEnergy) ((ExposureValue) isoRange.solveExposure(shutter, 1.0)).energy);

    CameraConfig cameraCharacteristics = cameraConfig.cameraCharacteristics;
    ClosedRange cameraIsoRange = cameraCharacteristics.isoRange;
    ClosedRange cameraShutterSpeedRange = cameraCharacteristics.shutterRange;
    // The double-to-int cast truncates toward zero. With maxEnergy 100 and a POI of 66 the result
    // is 34.
    int diffToTarget = (int) (maxEnergy - poiWithTtl);
    // The ratio (66 - 60) / 60 = 0.1 goes to MathUtils.toPercent and is then rounded to two
    // places. An ambient POI of 0 makes this ratio NaN or infinite rather than throwing.
    double reachedEffect = ConfigSelector.round(MathUtils.toPercent((poiWithTtl - poiWithAmbientLight)
        / poiWithAmbientLight), 2);
    double flashEnergy = ConfigSelector.round(((RelativeEnergy) chosenExposure).stops, 2);

    // effect is printed on the Iso line, and POI values are truncated to int only for display.
    // trimIndent strips the shared leading indentation.
    return StringsKt.trimIndent("\n            Result:\n            Iso: " + effect + " (desired range: "
        + desiredIsoRange + ", camera range: " + cameraIsoRange + ")\n            Shutter: "
        + shutter + " (desired range:  " + desiredShutterRange + ", camera range:  "
        + cameraShutterSpeedRange + ")\n            Ambient light POI value: " + (int) poiWithAmbientLight
        + "\n            Result POI value: " + (int) poiWithTtl + ", diff to target: "
        + diffToTarget + "\n            Reached effect: " + reachedEffect + "\n           "
        + " Flash energy (stops, relative to max for this shutter): " + flashEnergy
        + "\n            ");
  }
}
