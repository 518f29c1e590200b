/*
 * Provides one shared default timeout Duration, computed once when the class loads.
 */
package app.actions;

public abstract class DefaultTimeouts {
    public static final timing.Duration defaultTimeout = config.ConfigSelector.durationOf(3000, 3);
}
