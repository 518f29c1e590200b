/*
 * A setting that wraps one Exposure; that value is not null-checked.
 */
package exposure.ttl;

import app.collections.CollectionUtils;

import quavatia.Exposure;

public final class ExposureSetting extends CollectionUtils {

  public final Exposure exposure;

  public ExposureSetting(Exposure exposure) {
    this.exposure = exposure;
  }
}
