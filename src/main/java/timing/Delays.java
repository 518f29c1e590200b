/*
 * Turns a count of seconds into the millisecond long that Handler.postDelayed takes, by way of
 * ConfigSelector's duration and its toMillis.
 */
package timing;

import config.ConfigSelector;

/**
 * Delays for Handler.postDelayed, given in whole seconds.
 */
public final class Delays {
    private Delays() {
    }

    /** The delay of the given number of seconds, in milliseconds. */
    public static long toDelayMillis(int seconds) {
        return ConfigSelector.durationOf(seconds).toMillis();
    }
}
