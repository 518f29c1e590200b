package energy;

/**
 * Energy types.
 *
 * Hss: HSS energy.
 * Normal: Normal energy.
 */
public enum EnergyType {

    /**
     * Selects the HSS variant, which also carries duration and temperature.
     */
    Hss,
    Normal,

}
