package app.flash;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspending route call that SuspendContinuation re-enters when it resumes.
 */
public interface ImageRouter {

    /**
     * Routes value, or resumes from the continuation's label; returns the result or
     * COROUTINE_SUSPENDED.
     */
    Object route(Object value, Continuation continuation);
}
