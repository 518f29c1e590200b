/*
 * Base for groups that pair an index range with a state flow, which ConfigSelector picks from the
 * default index; subclasses fix both.
 */
package app.loader;

import app.collections.IndexRange;

import config.ConfigSelector;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class EnergyGroup {
  public final IndexRange indexRange;
  public final MutableStateFlow mainTranslations;
  public final MutableStateFlow otherTranslations;

  public EnergyGroup(IndexRange indexRange, int defaultIndex) {
    this.indexRange = indexRange;
    mainTranslations = (MutableStateFlow)ConfigSelector.select(defaultIndex);
    // Both fields point at one flow object, so a write through either is seen through both.
    otherTranslations = mainTranslations;
  }
}
