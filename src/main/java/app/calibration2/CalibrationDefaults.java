/*
 * Holds a shared spacing value built once from ConfigSelector.ofSize(10).
 */
package app.calibration2;

import config.ConfigSelector;

public abstract class CalibrationDefaults {
    public static final timing.Duration spacing = ConfigSelector.ofSize(10);
}
