/*
 * Fixes an EnergyGroup to IndexRange(0, 2) with default index 1.
 */
package app.loader;

import app.collections.IndexRange;

public final class BuildRequestsContinuation extends EnergyGroup {
  public BuildRequestsContinuation() {
    super(new IndexRange(0, 2), 1);
  }
}
