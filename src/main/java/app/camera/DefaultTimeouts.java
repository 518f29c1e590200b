/*
 * Holds one shared Duration, DEFAULT_TIMEOUT, built by ConfigSelector.intToDuration from 15.
 */
package app.camera;

import config.ConfigSelector;
import timing.Duration;

public abstract class DefaultTimeouts {
    public static final Duration DEFAULT_TIMEOUT = ConfigSelector.intToDuration(15);
}
