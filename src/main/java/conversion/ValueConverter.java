package conversion;

import energy.EnergyValue;

/**
 * Turns the energy level of a restriction into the step that the flash takes in its energy command.
 */
public interface ValueConverter {

    /**
     * @param energy the energy level of an energy (fixed duration) restriction.
     * @return the flash's energy step for it.
     */
    int energyStep(EnergyValue energy);

    /**
     * @param energy the energy level of a duration (scaled) restriction.
     * @return the flash's energy step for it.
     */
    int durationStep(EnergyValue energy);
}
