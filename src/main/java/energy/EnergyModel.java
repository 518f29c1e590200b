/*
 * An abstract base with no fields and no abstract methods, only a public constructor.
 */
package energy;

/**
 * A flash energy command for one channel: normal energy, HSS energy or HSS intensity.
 */
public abstract class EnergyModel {

    public EnergyModel() {
    }
}
