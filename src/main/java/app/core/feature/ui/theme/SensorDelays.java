/*
 * Carries one Duration and converts it to a long in whatever unit a caller asks for; a single
 * shared instance holds 20 ms.
 */
package app.core.feature.ui.theme;

import config.ConfigSelector;
import kotlin.time.DurationUnit;
import timing.Duration;

/**
 * The sampling period with which the shake listener registers for accelerometer events.
 */
public final class SensorDelays {
    /**
     * Accelerometer sampling period of the shake listener (20 ms, the rate of
     * SensorManager.SENSOR_DELAY_GAME): well below the 250 ms that ShakeDetector keeps between
     * counted shakes.
     */
    public static final SensorDelays delays = new SensorDelays(ConfigSelector.milliseconds(20));

    /**
     * Fixed per instance; no converted value is cached.
     */
    public final Duration delay;

    public SensorDelays(Duration delay) {
        this.delay = delay;
    }

    /**
     * The sampling period in the given unit, rounded toward zero.
     */
    public final long getDelay(DurationUnit unit) {
        // Duration numbers its units from 1 in DurationUnit order.
        return delay.toLong(unit.ordinal() + 1);
    }
}
