package app.loader;

import app.collections.IndexRange;

import r8.ConfigSelector;

import zh.i2_2;

public abstract class EnergyGroup {
  public final IndexRange indexRange;
  public final i2_2 mainTranslations;
  public final i2_2 otherTranslations;

  public EnergyGroup(IndexRange indexRange, int defaultIndex) {
    this.indexRange = indexRange;
    // Both translation fields hold the same selected object, so they always refer to one instance.
    mainTranslations = (i2_2)ConfigSelector.select(defaultIndex);
    otherTranslations = mainTranslations;
  }
}
