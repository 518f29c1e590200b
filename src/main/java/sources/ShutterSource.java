package sources;

import kotlin.coroutines.Continuation;

/**
 * A suspending call that FocusContinuation, IsoContinuation, MeteringContinuation and
 * ShutterContinuation (app.devices2) re-enter when they resume.
 */
public interface ShutterSource {

    /**
     * Runs, or resumes from the continuation's label, the suspending call; returns its result or
     * COROUTINE_SUSPENDED.
     */
    Object invoke(Object value, Continuation continuation);
}
