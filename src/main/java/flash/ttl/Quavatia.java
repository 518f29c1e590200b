/*
 * Immutable value for one quavatia with value-based equality, hashing and a readable toString over
 * all seven fields.
 */
package flash.ttl;

import quavatia.Exposure;
import quavatia.Poi;

import checks.Preconditions;

import hashing.HashCodes;

import java.util.List;
import java.util.UUID;

import scoring.Usefulness;

/**
 * Value describing one quavatia: its point of interest, exposure, measured centres and resulting
 * energies.
 */
public final class Quavatia {
  @Override
  public String toString() {
    return "Quavatia(id=" + this.quavatiaId + ", poi=" + this.pointOfInterest + ", exposure=" + this.exposure + ", darkCenter=" + this.darkCenter + ", pxCenter=" + this.pxCenter + ", usefulness=" + this.usefulness + ", flashEnergies=" + this.flashEnergies + ")";
  }

  @Override
  public int hashCode() {
    // Each field is folded in with multiplier 31 in declaration order; the two doubles go through
    // HashCodes.mixDouble, the rest through their own hashCode.
    int result = this.quavatiaId.hashCode();
    result = ((result * 31 + this.pointOfInterest.hashCode()) * 31 + this.exposure.hashCode()) * 31;
    result = HashCodes.mixDouble(this.darkCenter, result, 31);
    result = HashCodes.mixDouble(this.pxCenter, result, 31);
    // usefulness and flashEnergies are not checked in the constructor, yet their hashCode is
    // called here, so a null in either makes hashCode throw.
    return (result + this.usefulness.hashCode()) * 31 + this.flashEnergies.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Quavatia)) {
      return false;
    } else {
      other = (Quavatia)other;
      // Comparison stops at the first differing field, in the same order hashCode folds them; two
      // instances with the same id but different exposures are unequal.
      if (!Preconditions.areEqual(this.quavatiaId, ((Quavatia)other).quavatiaId)) {
        return false;
      } else if (!Preconditions.areEqual(this.pointOfInterest, ((Quavatia)other).pointOfInterest)) {
        return false;
      } else if (!Preconditions.areEqual(this.exposure, ((Quavatia)other).exposure)) {
        return false;
      } else if (!Preconditions.areEqual(this.darkCenter, ((Quavatia)other).darkCenter)) {
        return false;
      } else if (!Preconditions.areEqual(this.pxCenter, ((Quavatia)other).pxCenter)) {
        return false;
      } else if (!Preconditions.areEqual(this.usefulness, ((Quavatia)other).usefulness)) {
        return false;
      } else {
        return Preconditions.areEqual(this.flashEnergies, ((Quavatia)other).flashEnergies);
      }
    }
  }

  public final UUID quavatiaId;
  public final Poi pointOfInterest;
  public final Exposure exposure;
  public final double darkCenter;
  public final double pxCenter;
  public final Usefulness usefulness;
  /**
   * Stored as passed, with no copy, so whoever built the list still shares it.
   */
  public final List flashEnergies;

  public Quavatia(UUID id, Poi poi, Exposure exposure, double darkCenter, double pxCenter, Usefulness usefulness, List flashEnergies) {
    // Only id, poi and exposure are rejected when null; darkCenter and pxCenter are primitives and
    // the remaining two are stored as given.
    Preconditions.checkNotNull(id, "id");
    Preconditions.checkNotNull(poi, "poi");
    Preconditions.checkNotNull(exposure, "exposure");
    this.quavatiaId = id;
    this.pointOfInterest = poi;
    this.exposure = exposure;
    this.darkCenter = darkCenter;
    this.pxCenter = pxCenter;
    this.usefulness = usefulness;
    this.flashEnergies = flashEnergies;
  }
}
