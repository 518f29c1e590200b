/*
 * Builds a text report of a flash-priority TTL solution. It shows ISO and shutter against their
 * desired and camera ranges, the flash energy in stops, and the expected POI value, which is
 * ambient POI plus flash POI. All inputs are captured at construction, and the text is computed
 * only on invoke.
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

import config.ConfigSelector;

import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.ClosedRange;

public final class FlashPriorityResult extends Lambda implements Function0 {
  public final int effect;
  public final TtlInput cameraConfig;
  public final double target;
  public final Duration shutter;
  public final double exposure;
  public final AbsoluteEnergy energy;
  public final FlashEnergyModel isoRange;
  public final ClosedRange desiredIsoRange;
  public final ClosedRange desiredShutterRange;

  public FlashPriorityResult(int effect, TtlInput cameraConfig, double target, Duration shutter,
      double exposure, AbsoluteEnergy energy, FlashEnergyModel isoRange,
      ClosedRange desiredIsoRange, ClosedRange desiredShutterRange) {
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
  }

  @Override public final Object invoke() {
    // poi is looked up by CollectionUtils.findIndex with effect over the camera ISO range. It
    // scales both the ambient and the flash terms.
    int poi = CollectionUtils.findIndex(effect, cameraConfig.cameraCharacteristics.isoRange);
    double poiFactor = poi;
    // Ambient POI is shutter stops times target times poi. For example, stops 2, target 10 and poi
    // 3 give 60.
    double poiWithAmbientLight = shutter.stops() * (target * poiFactor);
    // Adds exposure times energy times poi. With exposure 4 and energy 0.5 that adds 6, giving 66,
    // which is printed rounded to two places.
    double expectedPoi = exposure * energy.value * poiFactor + poiWithAmbientLight;

    // The reported flash energy is capped at what the model solves for this shutter at 1.0,
    // whichever is smaller.
    ExposureResult chosenExposure = ComparisonsKt.minOf(energy,
        (AbsoluteEnergy) ((ExposureValue) isoRange.solveExposure(shutter, 1.0)).energy);

    CameraConfig cameraCharacteristics = cameraConfig.cameraCharacteristics;
    ClosedRange cameraIsoRange = cameraCharacteristics.isoRange;
    ClosedRange cameraShutterRange = cameraCharacteristics.shutterRange;

    double flashEnergy = ConfigSelector.round(((RelativeEnergy) chosenExposure).stops, 2);
    double expectedValue = ConfigSelector.round(expectedPoi, 2);
    // effect fills the Iso line of the report; trimIndent removes the common indentation of the
    // template.
    return StringsKt.trimIndent("\n            Result:\n            Iso: " + effect + " (desired range: "
        + desiredIsoRange + ", camera range: " + cameraIsoRange + ")\n            Shutter: " + shutter
        + " (desired" + " range:  " + desiredShutterRange + ", camera range:  " + cameraShutterRange
        + ")\n            " + "Flash energy (stops, relative to max for this shutter): " + flashEnergy
        + "\n            Expected POI value: " + expectedValue + "\n            ");
  }
}
