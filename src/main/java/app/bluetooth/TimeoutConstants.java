/*
 * Holds the shared timeout that device ages are compared against, built once at class load.
 */
package app.bluetooth;

import config.ConfigSelector;
import timing.Duration;

public abstract class TimeoutConstants {
    public static final Duration timeout;

    static {
        timeout = ConfigSelector.ofAmount(3);
    }
}
