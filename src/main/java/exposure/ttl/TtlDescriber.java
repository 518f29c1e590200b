/*
 * Renders TTL request parameters as indented text. The effect code picks the layout: balanced,
 * with the effect name, or flash-priority, with the joined energy list. Missing ISO or shutter
 * constraints print as "Any".
 */
package exposure.ttl;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import timing.Duration;

import kotlin.text.StringsKt;

import config.ConfigSelector;

import app.capture.controls.LambdaFunction;

public final class TtlDescriber extends Lambda implements Function0 {
  /**
   * 0 selects the balanced layout and any other value the flash-priority layout. It also decides
   * how flashEnergies is cast.
   */
  public final int effect;
  public final double target;
  public final Object flashEnergies;
  public final Integer iso;
  public final Duration shutter;

  public TtlDescriber(double target, Object flashEnergies, Integer iso, Duration shutter, int effect) {
    super(0);
    this.effect = effect;
    this.target = target;
    this.flashEnergies = flashEnergies;
    this.iso = iso;
    this.shutter = shutter;
  }

  @Override public final Object invoke() {
    return describe();
  }

  public final String describe() {
    Object any = "Any";
    switch (effect) {
      case 0: {
        double target = ConfigSelector.round(this.target, 2);
        // In the balanced layout flashEnergies must be a TtlEffect, or the cast throws.
        TtlEffect ttlEffect = (TtlEffect) flashEnergies;
        Object iso = this.iso == null ? "Any" : this.iso;
        Object shutter = this.shutter != null ? this.shutter : any;
        return StringsKt.trimIndent("\n            Balanced TTL(target = " + target + ", "
            + "effect = " + ttlEffect + ")\n            " + "Constraints\n            Iso: " + iso
            + ", Shutter: " + shutter + "\n            ");
      }
      default: {
        double target = ConfigSelector.round(this.target, 2);
        // In the other layout flashEnergies must be a List; it is joined by CollectionsKt.p0 with
        // LambdaFunction.ENERGY_FORMATTER.
        String energies = CollectionsKt.p0((List) flashEnergies, null, null, null,
            LambdaFunction.ENERGY_FORMATTER, 31);
        Object iso = this.iso == null ? "Any" : this.iso;
        Object shutter = this.shutter != null ? this.shutter : any;
        return StringsKt.trimIndent("\n            Flash-Priority TTL(target = " + target
            + ")\n            Flash energies (stops, relative to max for the result shutter) = " + energies
            + ")\n            Constraints\n            Iso: " + iso + ", " + "Shutter: " + shutter
            + "\n            ");
      }
    }
  }
}
