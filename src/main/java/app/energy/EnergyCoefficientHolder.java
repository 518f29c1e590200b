package app.energy;

/**
 * Holds the provider used to turn a light channel into an energy coefficient.
 */
public final class EnergyCoefficientHolder {
  public final CoefficientProvider coefficientProvider;

  public EnergyCoefficientHolder(final CoefficientProvider energyCoefficientProvider) {
    xf.b_2.z(energyCoefficientProvider, "energyCoefficientProvider");
    this.coefficientProvider = energyCoefficientProvider;
  }

}
