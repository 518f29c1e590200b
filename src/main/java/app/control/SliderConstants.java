/*
 * Holds two shared Duration values, read once when the class loads from ConfigSelector.durationOf
 * with the arguments 7 and 5.
 */
package app.control;

import timing.Duration;
import config.ConfigSelector;

public abstract class SliderConstants {
    public static final Duration primaryStyle;
    public static final Duration secondaryStyle;

    static {
        primaryStyle = ConfigSelector.durationOf(7);
        secondaryStyle = ConfigSelector.durationOf(5);
    }
}
