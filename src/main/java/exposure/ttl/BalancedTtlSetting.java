/*
 * A balanced-TTL setting value: either an effect alone, or ISO and shutter constraints paired with
 * DramaticMid. Equality, hashing and text cover all three fields.
 */
package exposure.ttl;

import app.collections.CollectionUtils;

import timing.Duration;
import kotlin.jvm.internal.Intrinsics;

public final class BalancedTtlSetting extends CollectionUtils {

  public final TtlEffect effect;

  public final Integer iso;

  public final Duration shutter;

  /**
   * Only effect is checked for null. iso and shutter are left null, meaning no constraint.
   */
  public BalancedTtlSetting(TtlEffect effect) {
    super();
    Intrinsics.checkNotNullParameter(effect, "effect");
    this.effect = effect;
    this.iso = null;
    this.shutter = null;
  }

  /**
   * Both constraints may be null because neither is checked; effect is always DramaticMid here.
   */
  public BalancedTtlSetting(Integer iso, Duration shutter) {
    super();
    TtlEffect effect = TtlEffect.DramaticMid;
    this.effect = effect;
    this.iso = iso;
    this.shutter = shutter;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BalancedTtlSetting)) return false;
    BalancedTtlSetting setting = (BalancedTtlSetting)other;
    // Compares the enum effect by identity, and compares iso and shutter null-safely.
    return effect == setting.effect && Intrinsics.areEqual(iso, setting.iso)
        && Intrinsics.areEqual(shutter, setting.shutter);
  }

  @Override public final int hashCode() {
    // Combines the fields in order with factor 31. For an effect hash h and both constraints null,
    // the result is 961 times h.
    return ((effect.hashCode() * 31 + (iso == null ? 0 : iso.hashCode())) * 31)
        + (shutter != null ? shutter.hashCode() : 0);
  }

  @Override public final String toString() {
    return "Balanced(effect=" + effect + ", iso=" + iso + ", shutterSpeed=" + shutter + ')';
  }
}
