/*
 * Adds no fields or overrides to MasterClock, so every instance behaves exactly like a MasterClock
 * built with no arguments.
 */
package timeouts;

import clock.MasterClock;

/**
 * The clock that a connected flash's triple-shot session keeps its sync and shot times in:
 * clock.MasterClock under the name DeviceCapabilities gives it (it passes one where the session
 * takes its master clock).
 */
public final class TimeoutPolicy extends MasterClock {

    public TimeoutPolicy() {
        super();
    }
}
