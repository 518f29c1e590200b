/*
 * Timing limits for ShakeDetector: 250 ms between counted readings and at most 3 s between the
 * readings of one shake.
 */
package shake;

import config.ConfigSelector;
import timing.Duration;

public abstract class ShakeThresholds {
    public static final Duration minInterval = ConfigSelector.milliseconds(250);
    public static final Duration shakeWindow = ConfigSelector.seconds(3);
}
