/*
 * Holds three shared Duration constants, built once by ConfigSelector from the ints 15 and 60 and
 * from the double 0.1.
 */
package app.camera;

import config.ConfigSelector;
import timing.Duration;

public abstract class CameraDefaults {
    public static final Duration MEDIUM_INTERVAL = ConfigSelector.intToDuration(15);
    public static final Duration LONG_INTERVAL = ConfigSelector.intToDuration(60);
    public static final Duration SHORT_DELAY = ConfigSelector.doubleToDuration(0.1);
}
