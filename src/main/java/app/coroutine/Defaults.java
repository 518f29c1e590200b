/*
 * Holds one shared Duration, built once by ConfigSelector.of when the class is first initialised.
 */
package app.coroutine;

import config.ConfigSelector;

import timing.Duration;

public abstract class Defaults {
    public static final Duration defaultValue;

    static {
        defaultValue = ConfigSelector.of(5);
    }
}
