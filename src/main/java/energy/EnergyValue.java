package energy;

/**
 * A flash energy level on the device's scale in stops (e.g. 2.0 to 10.0), ordered by its value.
 */
public interface EnergyValue extends Comparable {

    /**
     * @return the energy level in stops.
     */
    double getValue();
}
