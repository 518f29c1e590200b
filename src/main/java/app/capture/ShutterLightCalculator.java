package app.capture;

import app.config.ConfigSelector;
import app.time.Duration;
import xf.b_2;

/**
 * Provides the frame scheduler error for a shutter speed.
 */
public final class ShutterLightCalculator {
    /**
     * Example: a shutter of 100 gives 100*0.02 = 2, compared with 0.5 by i0.
     */
    public final Duration lightLevelFor(final Duration shutterSpeed)
    {
        b_2.checkNotNullParameter(shutterSpeed, "shutterSpeed");
        return (Duration) b_2.i0(ConfigSelector.fromDouble(0.50),shutterSpeed.scaledBy(0.02));
    }
}
