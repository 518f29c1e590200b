/*
 * Keeps the provider that returns an energy coefficient for each light channel; the constructor
 * rejects a null provider with a NullPointerException.
 */
package app.energy;

import kotlin.jvm.internal.Intrinsics;

public final class EnergyCoefficientHolder {
  public final CoefficientProvider coefficientProvider;

  public EnergyCoefficientHolder(final CoefficientProvider energyCoefficientProvider) {
    Intrinsics.checkNotNullParameter(energyCoefficientProvider, "energyCoefficientProvider");
    this.coefficientProvider = energyCoefficientProvider;
  }

}
