/*
 * Immutable bundle of everything one TTL step reads: the flash energy model, exposure ranges, a
 * meter, the ambient and px exposures and a quavatia result, with value-based equality and hashing
 * over all six.
 */
package flash.ttl;

import quavatia.ExposureRanges;
import quavatia.Exposure;
import quavatia.QuavatiaResult;

import checks.Preconditions;

import energy.AbsoluteEnergy;

import metering.ExposureMeter;

public final class TtlInput {
  /**
   * Quavatia energy is read through the quavatia source's config rather than stored separately.
   */
  public final AbsoluteEnergy getQuavatiaEnergy() {
    // Nothing is cached; each call reads totalEnergy from the energy held by quavatia.
    return this.quavatia.energy.totalEnergy;
  }

  public TtlInput(FlashEnergyModel flashInformationProvider, ExposureRanges cameraCharacteristics, ExposureMeter energySolver, Exposure ambientExposure, Exposure pxExposure, QuavatiaResult quavatia) {
    // Every argument must be non-null; all checks run before any field is assigned, so a failed
    // check throws before the object is filled in.
    Preconditions.checkNotNull(flashInformationProvider, "flashInformationProvider");
    Preconditions.checkNotNull(cameraCharacteristics, "cameraCharacteristics");
    Preconditions.checkNotNull(energySolver, "energySolver");
    Preconditions.checkNotNull(ambientExposure, "ambientExposure");
    Preconditions.checkNotNull(pxExposure, "pxExposure");
    Preconditions.checkNotNull(quavatia, "quavatia");
    this.flashInformationProvider = flashInformationProvider;
    this.cameraCharacteristics = cameraCharacteristics;
    this.energySolver = energySolver;
    this.ambientExposure = ambientExposure;
    this.pxExposure = pxExposure;
    this.quavatia = quavatia;
  }

  @Override
  public String toString() {
    // Lists all six fields by name, using each field's own toString.
    return "TtlInput(flashInformationProvider=" + this.flashInformationProvider + ", cameraCharacteristics=" + this.cameraCharacteristics + ", energySolver=" + this.energySolver + ", ambientExposure=" + this.ambientExposure + ", pxExposure=" + this.pxExposure + ", quavatia=" + this.quavatia + ")";
  }

  @Override
  public int hashCode() {
    // The constructor's checks make every field non-null, so each hashCode call below is made on a
    // real object; fields fold in declaration order with multiplier 31.
    int result = this.flashInformationProvider.hashCode();
    result = (result * 31 + this.cameraCharacteristics.hashCode()) * 31 + this.energySolver.hashCode();
    result = (result * 31 + this.ambientExposure.hashCode()) * 31 + this.pxExposure.hashCode();
    return result * 31 + this.quavatia.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TtlInput)) {
      return false;
    } else {
      other = (TtlInput)other;
      // Fields are compared in the same order as hashCode; two inputs that differ only in the
      // quavatia result are still unequal.
      if (!Preconditions.areEqual(this.flashInformationProvider, ((TtlInput)other).flashInformationProvider)) {
        return false;
      } else if (!Preconditions.areEqual(this.cameraCharacteristics, ((TtlInput)other).cameraCharacteristics)) {
        return false;
      } else if (!Preconditions.areEqual(this.energySolver, ((TtlInput)other).energySolver)) {
        return false;
      } else if (!Preconditions.areEqual(this.ambientExposure, ((TtlInput)other).ambientExposure)) {
        return false;
      } else if (!Preconditions.areEqual(this.pxExposure, ((TtlInput)other).pxExposure)) {
        return false;
      } else {
        return Preconditions.areEqual(this.quavatia, ((TtlInput)other).quavatia);
      }
    }
  }

  public final FlashEnergyModel flashInformationProvider;
  public final ExposureRanges cameraCharacteristics;
  public final ExposureMeter energySolver;
  public final Exposure ambientExposure;
  public final Exposure pxExposure;
  public final QuavatiaResult quavatia;
}
