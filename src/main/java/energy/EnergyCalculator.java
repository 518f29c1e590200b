package energy;

import timing.Duration;

/**
 * Energy values are expressed as Duration throughout this interface.
 */
public interface EnergyCalculator {

    /**
     * @param other The other duration.
     * @return The resulting duration.
     */
    public Duration add(Duration other);

    /**
     * @return The minimum energy value as Duration.
     */
    public Duration getMinimum();

    /**
     * @return The maximum energy value as Duration.
     */
    public Duration getMaximum();

    /**
     * @return The default energy value as Duration.
     */
    public Duration getDefault();

    /**
     * @param factor The factor as Duration.
     * @return The resulting duration.
     */
    public Duration multiply(Duration factor);
}
