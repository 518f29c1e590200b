package energy;

import java.util.List;

/**
 * Holds a list of energies.
 */
public final class EnergyList {

    /**
     * Raw list; its element type is not enforced here.
     */
    public final List energies;

    /**
     * Holds a list of energies.
     *
     * @param energies the list of energies
     */
    public EnergyList(List energies) {
        this.energies = energies;
    }
}
