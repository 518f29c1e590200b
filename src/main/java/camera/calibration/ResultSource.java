package camera.calibration;

import kotlin.coroutines.Continuation;

/**
 * A suspending call that HandlerContinuation (app.colorconfig) re-enters when it resumes.
 */
public interface ResultSource {

    /**
     * Runs, or resumes from the continuation's label, the call; returns its result or
     * COROUTINE_SUSPENDED.
     */
    Object invoke(Object value, Continuation continuation);
}
