/*
 * A single-method contract that maps a shutter speed to an EnergyCalculator; each implementation
 * decides how it derives the timings.
 */
package flash.ttl;

import energy.EnergyCalculator;
import timing.Duration;

/**
 * Exposure timing model of a camera: the flash timings that go with a shutter speed.
 */
public interface ExposureModel {
    EnergyCalculator computeTimings(Duration shutterSpeed);
}
