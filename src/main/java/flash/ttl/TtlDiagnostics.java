/*
 * Lazily builds a four-line diagnostic text listing the dark ambient value, exposure compensation,
 * base target and final target; trimIndent removes the shared indentation and the blank first and
 * last lines.
 */
package flash.ttl;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class TtlDiagnostics extends Lambda
    implements Function0 {
  public final double baseTarget;
  public final double darkAmbientValue;
  public final double exposureCompensation;
  public final double finalTarget;

  /**
   * Parameters arrive as dark, bias, base, final, which differs from the field order above, so
   * callers must pass them in this order.
   */
  public TtlDiagnostics(double darkValues, double exposureBias, double baseLevel, double finalTarget) {
    super(0);
    this.darkAmbientValue = darkValues;
    this.exposureCompensation = exposureBias;
    this.baseTarget = baseLevel;
    this.finalTarget = finalTarget;
  }

  @Override
  public final Object invoke() {
    return StringsKt.trimIndent("\n                Dark ambient value " + this.darkAmbientValue + "\n                Exposure compensation " + this.exposureCompensation + "\n                Base target " + this.baseTarget + "\n                Final target " + this.finalTarget + "\n        ");
  }
}
