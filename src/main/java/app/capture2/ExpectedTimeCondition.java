package app.capture2;

import checks.Preconditions;
import config.ConfigSelector;
import app.flow.ColorInterpolator;
import timing.Duration;

/**
 * Matches durations against an expected time within a fixed threshold
 */
public final class ExpectedTimeCondition extends CaptureCondition {
    public final Duration expectedTime;

    public ExpectedTimeCondition(Duration duration) {
        super();
        Preconditions.checkNotNullParameter(duration, "expectedTime");
        this.expectedTime = duration;
    }

    public final Duration threshold = ConfigSelector.durationFrom(2,3);

    @Override
    public final boolean matches(Duration duration) {
        // Matches when the difference in either direction is within the threshold.
        return expectedTime.minus(duration).compareTo(threshold) <= 0
                && duration.minus(expectedTime).compareTo(threshold) <= 0;
    }
}
