package app.capture2;

import timing.Duration;

/**
 * Decides whether a captured frame, by its sensor time, belongs to a capture batch.
 */
public abstract class CaptureCondition {
    /**
     * True when a frame with the given sensor time belongs to the batch.
     */
    public abstract boolean matches(Duration time);
}
