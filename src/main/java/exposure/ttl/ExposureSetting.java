package exposure.ttl;

import collections.CollectionUtils;

import pg.Exposure;

public final class ExposureSetting extends CollectionUtils {

  public final Exposure exposure;

  public ExposureSetting(Exposure exposure) {
    this.exposure = exposure;
  }
}
