/*
 * Two shared durations, TIMEOUT and RETRY_INTERVAL, built once from 30 and 3 by
 * ConfigSelector.durationOf.
 */
package app.capture2;

import config.ConfigSelector;
import timing.Duration;

public abstract class CaptureTimeouts {
    public static final Duration TIMEOUT = ConfigSelector.durationOf(30);
    public static final Duration RETRY_INTERVAL = ConfigSelector.durationOf(3);
}
