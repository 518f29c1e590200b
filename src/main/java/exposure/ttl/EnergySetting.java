/*
 * A flash-priority setting: a required list of energies, with ISO and shutter constraints that may
 * each be null to mean none.
 */
package exposure.ttl;

import app.collections.CollectionUtils;

import java.util.List;

import timing.Duration;
import kotlin.jvm.internal.Intrinsics;

public final class EnergySetting extends CollectionUtils {
  public final List energies;
  public final Integer iso;
  public final Duration shutter;

  public EnergySetting(List energies, Integer iso, Duration shutter) {
    super();
    Intrinsics.checkNotNullParameter(energies, "energies");
    this.energies = energies;
    this.iso = iso;
    this.shutter = shutter;
  }
}
