/*
 * Immutable value holding the outcome of a TTL run: the preflashes, the id of the chosen quavatia,
 * a target centre and a flash light percentage, with value-based equality and hashing over all
 * four fields.
 */
package flash.ttl;

import checks.Preconditions;

import hashing.HashCodes;

import java.util.List;
import java.util.UUID;

/**
 * Metadata from the TTL operation.
 */
public final class Metadata {
  @Override
  public String toString() {
    return "Metadata(preflashes=" + this.preflashes + ", bestQuavatiaId=" + this.bestQuavatiaId + ", targetCenter=" + this.targetCenter + ", flashLightPercent=" + this.flashLightPercent + ")";
  }

  @Override
  public int hashCode() {
    // Fields are combined in declaration order with multiplier 31, targetCenter through
    // HashCodes.mixDouble, and flashLightPercent is added last without a further multiply.
    int result = this.preflashes.hashCode();
    // Only bestQuavatiaId is null-checked; preflashes must also be non-null or hashCode throws.
    result = (result * 31 + this.bestQuavatiaId.hashCode()) * 31;
    result = HashCodes.mixDouble(this.targetCenter, result, 31);
    return result + Float.hashCode(this.flashLightPercent);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Metadata)) {
      return false;
    } else {
      other = (Metadata)other;
      // Fields are compared in the same order hashCode uses; the first mismatch returns false.
      if (!Preconditions.areEqual(this.preflashes, ((Metadata)other).preflashes)) {
        return false;
      } else if (!Preconditions.areEqual(this.bestQuavatiaId, ((Metadata)other).bestQuavatiaId)) {
        return false;
      } else if (!Preconditions.areEqual(this.targetCenter, ((Metadata)other).targetCenter)) {
        return false;
      } else {
        return Preconditions.areEqual(this.flashLightPercent, ((Metadata)other).flashLightPercent);
      }
    }
  }

  public final List preflashes;
  public final UUID bestQuavatiaId;
  public final double targetCenter;
  public final float flashLightPercent;

  public Metadata(List preflashes, UUID bestQuavatiaId, double targetCenter, float flashLightPercent) {
    // A null bestQuavatiaId fails here, at construction; the other arguments are stored as given.
    Preconditions.checkNotNull(bestQuavatiaId, "bestQuavatiaId");
    this.preflashes = preflashes;
    this.bestQuavatiaId = bestQuavatiaId;
    this.targetCenter = targetCenter;
    this.flashLightPercent = flashLightPercent;
  }
}
