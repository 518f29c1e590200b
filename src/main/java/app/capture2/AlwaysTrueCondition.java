/*
 * A capture condition whose matches accepts every duration, so nothing is ever filtered out; one
 * shared INSTANCE serves all callers.
 */
package app.capture2;

import app.capture2.CaptureCondition;
import timing.Duration;

public final class AlwaysTrueCondition extends CaptureCondition {
    public static final AlwaysTrueCondition INSTANCE = new AlwaysTrueCondition();

    @Override
    public final boolean matches(Duration duration) {
        return true;
    }
}
