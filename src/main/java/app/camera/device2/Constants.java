/*
 * Shared default timeout, the Duration that ConfigSelector.of builds from 10.
 */
package app.camera.device2;

import timing.Duration;
import config.ConfigSelector;

public abstract class Constants {
    public static final Duration DEFAULT_TIMEOUT = ConfigSelector.of(10);
}
