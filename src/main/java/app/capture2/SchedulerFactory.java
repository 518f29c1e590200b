/*
 * Chooses between two factories handed in at construction and builds nothing itself; both must be
 * ControllerFactory types for create to return them.
 */
package app.capture2;

/**
 * Picks the frame scheduler factory for a camera session by the session's scheduler key: the
 * preview scheduler when the session runs at a stable, fixed frame rate, else the frame duration
 * scheduler (as the scheduling calibration probes them).
 */
public final class SchedulerFactory {
    public final CaptureControllerFactory previewSchedulerFactory;
    public final FrameDurationSchedulerFactory frameDurationSchedulerFactory;

    public SchedulerFactory(CaptureControllerFactory previewSchedulerFactory, FrameDurationSchedulerFactory frameDurationSchedulerFactory) {
        this.previewSchedulerFactory = previewSchedulerFactory;
        this.frameDurationSchedulerFactory = frameDurationSchedulerFactory;
    }

    /**
     * Returns a stored instance, never a new one: create(true) gives previewSchedulerFactory,
     * create(false) the frame duration factory, the same object on every call.
     */
    public final ControllerFactory create(boolean stableFrameRate) {
        if (stableFrameRate) {
            return previewSchedulerFactory;
        }
        return frameDurationSchedulerFactory;
    }
}
