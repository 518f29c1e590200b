/*
 * Shared default timeout, ConfigSelector.durationOf(5), used by FlashLifecycleScope's lifecycle
 * flow.
 */
package app.flash2;

import config.ConfigSelector;
import timing.Duration;

public abstract class FlashTimeoutConstants {
    public static final Duration defaultTimeout = ConfigSelector.durationOf(5);
}
