/*
 * A value pairing a solved Exposure with the list of flash energies, with field-based equality,
 * hashing and text.
 */
package exposure.ttl;

import java.util.List;

import quavatia.Exposure;
import kotlin.jvm.internal.Intrinsics;

public final class TtlCalculationOutput {
  public final Exposure exposure;
  public final List energies;

  public TtlCalculationOutput(Exposure exposure, List energies) {
    this.exposure = exposure;
    this.energies = energies;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TtlCalculationOutput)) return false;
    TtlCalculationOutput calculationOutput = (TtlCalculationOutput)other;
    return Intrinsics.areEqual(exposure, calculationOutput.exposure)
        && Intrinsics.areEqual(energies, calculationOutput.energies);
  }

  @Override public final int hashCode() {
    // Computes 31 times the exposure hash plus the energies hash, which matches equals over both
    // fields.
    return exposure.hashCode() * 31 + energies.hashCode();
  }

  @Override public final String toString() {
    return "TtlCalculationOutput(exposure=" + exposure + ", energies=" + energies + ')';
  }
}
