/*
 * Fixes an EnergyGroup to IndexRange(-2, 2) with default index 0.
 */
package app.loader;

import app.collections.IndexRange;

public final class NavigationEvent extends EnergyGroup {
  public NavigationEvent() {
    super(new IndexRange(-2, 2), 0);
  }
}
